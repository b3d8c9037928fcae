/*
 * Robolectric checks of where the app goes on launch. FirstActivity sends a fresh process to
 * SplashActivity with CLEAR_TOP and SINGLE_TOP and leaves "launch_flag" set; after a MainActivity
 * has gone through setup, a new FirstActivity starts MainActivity instead and clears that flag.
 * SplashActivity sends a first open to LanguageActivity and a later open to MainActivity. Every
 * test starts from a reset preferences store with LaunchConfig.isHomeReady false, and tearDown
 * sets it false again, because the LaunchConfig singleton lives on across tests in the same JVM.
 */
package com.dorvetor.flowerframe.ui.activities.splash

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import android.os.Looper
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.ui.activities.home.MainActivity
import com.dorvetor.flowerframe.ui.activities.language.LanguageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppPreferences
import unnamed.LaunchConfig
import java.util.concurrent.TimeUnit
import unnamed.resetPreferencesStore

@RunWith(RobolectricTestRunner::class)
class LaunchRouteTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        resetPreferencesStore()
        LaunchConfig.getInstance().isHomeReady = false // a new process; other tests open home
        app = ApplicationProvider.getApplicationContext()
    }

    @After
    fun tearDown() {
        // The flag is reset here as well, so test classes that run later do not see home as
        // already open.
        LaunchConfig.getInstance().isHomeReady = false
    }

    @Test
    fun aNewProcessGoesThroughTheSplashAndOnceHomeIsUpTheLauncherGoesHomeClearingTheLaunchFlag() {
        val prefs = app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
        // commit() writes synchronously, so the flag is stored before FirstActivity is built and
        // reads it.
        prefs.edit().putBoolean("launch_flag", true).commit()

        val first = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        val toSplash = shadowOf(first).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, toSplash.component!!.className)
        // The assertion uses exact equality, so any other flag on the intent would fail it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, toSplash.flags)
        assertTrue(first.isFinishing)
        // The splash route leaves the flag set; it is cleared only on the home route, which is
        // checked after MainActivity has been set up.
        assertTrue(prefs.getBoolean("launch_flag", false))

        // Destroyed at once: its start jobs, left running, seed the shared database during a later test.
        Robolectric.buildActivity(MainActivity::class.java).setup().destroy()
        val again = Robolectric.buildActivity(FirstActivity::class.java).setup().get()
        // The second FirstActivity skips the splash and starts MainActivity directly.
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertFalse(prefs.getBoolean("launch_flag", true))
    }

    @Test
    fun theSplashSendsAFirstOpenToTheLanguageChoiceAndALaterOneHomeOnceTheAdEnds() {
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The label joins the app name and text_is_running with one space.
        assertEquals("${app.getString(R.string.app_name)} ${app.getString(R.string.text_is_running)}", first.binding.tvAppRunning.text)
        // isFirstOpen is true in a freshly reset store, so the route to the language choice is
        // taken straight away, without idling the looper.
        assertEquals(LanguageActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)
        assertTrue(first.isFinishing)

        AppPreferences.getInstance(app).setFirstOpen(false)
        val later = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // No ad fills here: the splash goes on to home.
        shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS)
        // This is checked only after the 30 s idle, because the start of home comes from work
        // posted to the paused main looper.
        assertEquals(MainActivity::class.java.name, shadowOf(later).nextStartedActivity.component!!.className)
        assertTrue(later.isFinishing)
    }
}
