/*
 * Checks LocaleManager's two modes on the Robolectric application. A chosen language sets the
 * default Locale, the resources' configuration, the app locale tag and the stored language, and it
 * stays when the system locale changes. Following the system takes the current system locale and
 * then each later one. Before each test the preferences store is reset and AppInitializer runs on
 * the app; after it the JVM default Locale is put back.
 */
package unnamed

import android.app.Application
import android.content.res.Configuration
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LocaleManagerTest {
    /**
     * Read when the test instance is made, which JUnit does anew for each test, so it holds the
     * default from before any setLocale. tearDown restores it because Locale.setDefault changes it
     * for the whole JVM.
     */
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

    /**
     * Copies the current configuration, sets the new locale on the copy and hands it to the
     * application's onConfigurationChanged, as happens when the system language changes.
     */
    private fun systemChangesTo(locale: Locale) {
        val config = Configuration(app.resources.configuration)
        config.setLocale(locale)
        app.onConfigurationChanged(config)
    }

    @Test
    fun chosenLanguageIsAppliedAndTheSystemsIsFollowedAfterAuto() {
        val manager = LocaleManager.getInstance()
        manager.setLocale(app, "de", "DE")

        val german = Locale("de", "DE")
        assertEquals(german, manager.getLocale())
        assertEquals(german, Locale.getDefault())
        assertEquals(german, app.resources.configuration.locales[0])
        // The app locale tag joins language and country as de-DE, while the stored language keeps
        // only de.
        assertEquals("de-DE", ContextUtils.getAppLocaleTag(app))
        assertEquals("de", AppPreferences.getInstance(app).language)

        // A chosen language stays when the system's changes.
        systemChangesTo(Locale.FRANCE)
        assertEquals(german, manager.getLocale())
        assertEquals(Locale.FRANCE, manager.getSystemLocale())

        // "Auto" follows the system, now and after its next change.
        manager.setFollowSystemLocale(app)
        // Following the system takes its locale at once, France here, and the app locale tag
        // becomes the empty string.
        assertEquals(Locale.FRANCE, manager.getLocale())
        assertEquals("", ContextUtils.getAppLocaleTag(app))
        systemChangesTo(Locale.ITALY)
        assertEquals(Locale.ITALY, manager.getLocale())
        assertEquals(Locale.ITALY, app.resources.configuration.locales[0])
    }
}
