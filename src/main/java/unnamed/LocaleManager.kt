/*
 * Keeps the app's language and pushes it everywhere it is read. init builds the only instance from
 * AppPreferences, records the system locale, registers one callbacks object for configuration and
 * activity events, publishes the instance and applies the stored choice. Until init runs,
 * getInstance throws. setLocale and setFollowSystemLocale write preferences first and only then
 * apply, because getLocale reads the preferences, so the new choice is what gets applied.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.util.Locale

/**
 * The app's language: a chosen locale, or the system's while following it. The choice is kept in
 * the preferences store, applied to the default locale, to the resources of the application and
 * of every activity created afterwards, and to the per-app locales that ContextUtils reads.
 */
class LocaleManager private constructor(private val prefs: AppPreferences) {
    /**
     * Starts as the JVM default and is replaced in init and on each configuration change. After
     * apply has run, Locale.getDefault may hold a chosen locale instead, so this field is the only
     * record of the device's own locale.
     */
    private var systemLocale: Locale = Locale.getDefault()

    /**
     * Example: with follow-system off and stored "pt", "BR" and an empty variant, this returns
     * pt_BR. With follow-system on, the stored fields are ignored.
     */
    fun getLocale(): Locale =
        if (prefs.isFollowSystemLocale) systemLocale
        else Locale(prefs.language, prefs.country, prefs.variant)

    fun getSystemLocale(): Locale = systemLocale

    @JvmOverloads
    fun setLocale(context: Context, language: String, country: String = "", variant: String = "") {
        prefs.setLocale(language, country, variant, false)
        apply(context, getLocale(), false)
    }

    fun setFollowSystemLocale(context: Context) {
        // The current system locale's parts are stored along with the follow flag, so the
        // preferences still hold a concrete language.
        prefs.setLocale(systemLocale.language, systemLocale.country, systemLocale.variant, true)
        apply(context, systemLocale, true)
    }

    private fun apply(context: Context, locale: Locale, followSystem: Boolean) {
        Locale.setDefault(locale)
        updateResources(context, locale)
        // When an activity or other context is passed, the application context is updated too, so
        // both resource sets agree. The identity check avoids updating the same object twice.
        context.applicationContext?.let { if (it !== context) updateResources(it, locale) }
        // An empty list lets AppCompat use the system locales, while a one-entry list pins the
        // chosen locale.
        AppCompatDelegate.setApplicationLocales(
            if (followSystem) LocaleListCompat.getEmptyLocaleList() else LocaleListCompat.create(locale)
        )
    }

    private fun updateResources(context: Context, locale: Locale) {
        val resources = context.resources
        // The live configuration is copied, the copy gets the locale, and updateConfiguration
        // installs it together with the current display metrics.
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    /** A change of the system's language is followed while no language is chosen. */
    private inner class Callbacks(private val application: Application) :
        Application.ActivityLifecycleCallbacks, ComponentCallbacks {

        override fun onConfigurationChanged(newConfig: Configuration) {
            // The first locale of the new configuration becomes the system locale. The stored
            // follow flag decides whether that locale or the chosen one is reapplied.
            systemLocale = newConfig.locales[0]
            apply(application, getLocale(), prefs.isFollowSystemLocale)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            updateResources(activity, getLocale())
        }

        override fun onLowMemory() {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    companion object {
        @Volatile
        private var instance: LocaleManager? = null

        fun getInstance(): LocaleManager =
            instance ?: throw IllegalStateException("LocaleManager.init(application) has not run")

        /** Called once at start: takes the system's locale, then applies the stored choice. */
        @JvmStatic
        fun init(application: Application): LocaleManager {
            val manager = LocaleManager(AppPreferences.getInstance(application))
            // Read from the system resources, which report the device locale even after
            // Locale.setDefault has changed the default.
            manager.systemLocale = Resources.getSystem().configuration.locales[0]
            val callbacks = manager.Callbacks(application)
            application.registerActivityLifecycleCallbacks(callbacks)
            application.registerComponentCallbacks(callbacks)
            instance = manager
            manager.apply(application, manager.getLocale(), manager.prefs.isFollowSystemLocale)
            return manager
        }
    }
}
