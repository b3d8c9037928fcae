/*
 * Tests the language screen in both of its roles, as the first-run choice and as the settings
 * entry, against real app initialisation with a freshly reset preference store. The first test
 * checks the list, the delayed confirm action, and that the choice reaches LocaleManager, the JVM
 * default locale and the preferences; it also checks where confirm leads. The second follows a
 * launch from the splash through the language screen, onboarding, home and settings. It checks the
 * strings each screen shows after a German choice and then an Indonesian one. The helpers opened
 * and choose build the next started activity from its intent.
 */
package com.dorvetor.flowerframe.ui.activities.language

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.test.core.app.ApplicationProvider
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.ui.activities.home.MainActivity
import com.dorvetor.flowerframe.ui.activities.onboarding.OnBoardingActivity
import com.dorvetor.flowerframe.ui.activities.settings.SettingsActivity
import com.dorvetor.flowerframe.ui.activities.splash.FirstActivity
import kotlinx.coroutines.cancel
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
import unnamed.LaunchConfig
import unnamed.LocaleManager
import unnamed.StubServer
import unnamed.resetPreferencesStore
import unnamed.tapRow
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    /**
     * Captured at construction, so tearDown can undo the locale a test applies.
     */
    private val defaultLocale = Locale.getDefault()
    private lateinit var app: Application

    @Before
    fun setUp() {
        // Fresh preferences make each test a first run, and the app is initialised on them before
        // any screen starts.
        resetPreferencesStore()
        app = ApplicationProvider.getApplicationContext()
        AppInitializer.getInstance().init(app)
    }

    @After
    fun tearDown() {
        Locale.setDefault(defaultLocale)
        // Stops the stub server in case a test started it.
        StubServer.stop()
    }

    @Test
    fun firstRunChoiceListsThirteenLanguagesAppliesTheTappedOneAndOpensTheOnboardingButFromSettingsGoesHome() {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        val binding = activity.binding
        val recycler = binding.recyclerLanguage
        val adapter = recycler.adapter as LanguageAdapter
        // 13 languages, so position 12 is the last one.
        assertEquals(13, adapter.itemCount)
        // Right after setup the loading view shows, and on a first run there is no back button.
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
        // Selects the entry, then confirms with the toolbar action.
        binding.toolbar.findViewById<View>(R.id.imageAction).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The choice reaches LocaleManager, the JVM default locale and the preferences, and the
        // first-open flag is cleared.
        assertEquals("fr", LocaleManager.getInstance().getLocale().language)
        assertEquals("fr", Locale.getDefault().language)
        val prefs = app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("language_chosen", false))
        assertFalse(AppPreferences.getInstance(app).isFirstOpen())
        // A first run goes on to onboarding, and the language screen finishes.
        assertEquals(OnBoardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)

        // Opened from settings, confirm goes home instead; no entry is chosen here.
        val intent = Intent(app, LanguageActivity::class.java).putExtra("FROM_SETTINGS", true)
        val fromSettings = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        fromSettings.binding.toolbar.findViewById<View>(R.id.imageAction).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(fromSettings).nextStartedActivity.component!!.className)
    }

    /** Builds the screen [from] started last, with its intent. */
    private fun <T : Activity> opened(from: Activity): T {
        // Robolectric records the started intent instead of launching it; the class named in that
        // intent is built from it here.
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    /** Taps the entry at [position] once the action shows, confirms, and opens the screen it starts (onboarding on a first run, else home). */
    private fun <T : Activity> choose(screen: LanguageActivity, position: Int): T {
        // 5 s covers the 4 s wait before the action appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        tapRow(screen.binding.recyclerLanguage, position)
        screen.binding.toolbar.findViewById<View>(R.id.imageAction).performClick()
        return opened(screen)
    }

    @Test
    fun theLanguageChosenOnTheFirstRunAndInSettingsTranslatesHomeAndTheLanguageScreen() {
        StubServer.start() // home's and the splash's catalogue jobs ask it
        LaunchConfig.getInstance().isHomeReady = false // a new process: the launcher goes through the splash
        // The screen FirstActivity starts in turn starts the language screen, which is built here.
        val firstRun = opened<LanguageActivity>(opened(Robolectric.buildActivity(FirstActivity::class.java).setup().get()))
        // Before any choice the title is in English.
        assertEquals("Language", firstRun.binding.toolbar.textTitle)

        // Position 1 is German, as the translated titles below show.
        val onboarding = choose<OnBoardingActivity>(firstRun, 1)
        // Gives onboarding's first page time to attach; "f0" is the tag FragmentStateAdapter gives
        // the page with item id 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val welcome = onboarding.supportFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<TextView>(R.id.tvTitle)
        assertEquals("Willkommen", welcome.text.toString())
        // Its Start opens home (OnBoardingPagesTest).
        val german = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(listOf("Rahmen", "Beliebte Rahmen"), listOf(german.binding.btnFrames.text, german.binding.btnHotFrames.text).map { it.toString() })
        german.binding.btnSettings.performClick()
        // Settings is reached through home's settings button.
        val settings = opened<SettingsActivity>(german)
        german.lifecycleScope.cancel() // its start jobs would seed the shared database during a later test
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settings.binding.tvLanguage.performClick()
        val fromSettings = opened<LanguageActivity>(settings)
        // Opened again from settings, the language screen's title is now German.
        assertEquals("Sprache", fromSettings.binding.toolbar.textTitle)

        // Indonesian: the locale's code is "in", the resources' qualifier values-in.
        val indonesian = choose<MainActivity>(fromSettings, 6)
        // Home's two buttons now use the Indonesian strings.
        assertEquals(listOf("Bingkai", "Bingkai populer"), listOf(indonesian.binding.btnFrames.text, indonesian.binding.btnHotFrames.text).map { it.toString() })
        // Stops home's start jobs here as well, as was done for the German home above.
        indonesian.lifecycleScope.cancel()
    }
}
