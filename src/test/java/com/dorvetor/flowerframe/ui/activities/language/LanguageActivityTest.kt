package com.dorvetor.flowerframe.ui.activities.language

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.ui.activities.home.MainActivity
import com.dorvetor.flowerframe.ui.activities.onboarding.OnBoardingActivity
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
import unnamed.AppInitializer
import unnamed.AppPreferences
import unnamed.LanguageAdapter
import unnamed.LocaleManager
import unnamed.resetPreferencesStore
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    private val defaultLocale = Locale.getDefault()
    private lateinit var app: Application

    @Before
    fun setUp() {
        resetPreferencesStore()
        app = ApplicationProvider.getApplicationContext()
        AppInitializer.getInstance().init(app)
    }

    @After
    fun tearDown() = Locale.setDefault(defaultLocale)

    @Test
    fun firstRunChoiceListsThirteenLanguagesAppliesTheTappedOneAndOpensTheOnboardingButFromSettingsGoesHome() {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        val binding = activity.binding
        val recycler = binding.recyclerLanguage
        val adapter = recycler.adapter as LanguageAdapter
        assertEquals(13, adapter.itemCount)
        assertEquals(View.VISIBLE, binding.loadingView.visibility)
        assertEquals(View.GONE, binding.toolbar.findViewById<View>(R.id.imageBack).visibility)

        // The action shows once 4 s have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(View.GONE, binding.loadingView.visibility)
        assertEquals(View.VISIBLE, binding.toolbar.findViewById<View>(R.id.imageAction).visibility)

        // French is the last entry.
        val french = adapter.createViewHolder(recycler, 0)
        adapter.bindViewHolder(french, 12)
        french.itemView.performClick()
        binding.toolbar.findViewById<View>(R.id.imageAction).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("fr", LocaleManager.getInstance().getLocale().language)
        assertEquals("fr", Locale.getDefault().language)
        val prefs = app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("language_chosen", false))
        assertFalse(AppPreferences.getInstance(app).isFirstOpen())
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)

        val intent = Intent(app, LanguageActivity::class.java).putExtra("FROM_SETTINGS", true)
        val fromSettings = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        fromSettings.binding.toolbar.findViewById<View>(R.id.imageAction).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(fromSettings).nextStartedActivity.component!!.className)
    }
}
