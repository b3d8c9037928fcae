package com.dorvetor.flowerframe.application

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dorvetor.flowerframe.ui.activities.home.MainActivity
import com.dorvetor.flowerframe.ui.activities.settings.SettingsActivity
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.StubServer
import unnamed.goOnline
import java.util.concurrent.TimeUnit

/**
 * The app's start (README "Start"): the stub server, then MyApplication with its graph, then the
 * launcher activity; each screen opened is printed. `-Dflowerframe.open=Class1,Class2` (activity
 * class names, short ones under com.dorvetor.flowerframe.ui.activities) opens those screens too.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        /** Before the application is created, so the app's first calls reach the server. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            StubServer.stop()
        }
    }

    @Test
    fun appStartsWithTheGraphInjectedAndOpensItsLauncher() {
        val app = ApplicationProvider.getApplicationContext<MyApplication>()
        assertSame(app, MyApplication.getInstance())
        assertNotNull(app.appPreferences)
        assertNotNull(app.eventLogger)
        assertNotNull(app.billingService)
        assertNotNull(app.localRepository)
        goOnline(app)

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(app, MainActivity::class.java)
        val first = open(launcher)
        assertTrue(first.window.decorView.isAttachedToWindow || first.isFinishing)

        System.getProperty("flowerframe.open").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }.forEach { name ->
            val className = if (name.startsWith("com.")) name else "com.dorvetor.flowerframe.ui.activities.$name"
            open(Intent().setClassName(app, className))
        }
    }

    @Test
    fun settingsOpensWithItsFieldsInjectedByTheGraph() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertNotNull(activity.adsManager)
        assertNotNull(activity.adDisplayController)
        assertNotNull(activity.remoteConfigRepository)
        assertNotNull(activity.networkMonitor)
        assertSame(activity.userPreferences, (activity.application as MyApplication).appPreferences)
    }

    /** Opens the screen the intent names, lets it settle, prints it and follows where it goes. */
    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        println("== screen ${type.name}${if (activity.isFinishing) " (finished)" else ""}")
        print(activity.window.decorView, 1)
        shadowOf(activity).nextStartedActivity?.let { next ->
            println("   -> opens ${next.component?.className}")
        }
        return activity
    }

    private fun print(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }
        if (id != null || text != null) {
            println("   ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}
