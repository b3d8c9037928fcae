package com.dorvetor.flowerframe.application

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.os.Bundle
import javax.inject.Inject
import unnamed.AppConfig
import unnamed.AppInitializer
import unnamed.AppPreferences
import unnamed.FeatureManager
import unnamed.ReOpenShowCondition
import unnamed.ResolutionSupport
import unnamed.SessionState

class MyApplication : Hilt_MyApplication() {
    companion object InstanceHolder {
        /**
         * Set in the constructor, so reading it before the application object exists throws.
         */
        lateinit var instance: MyApplication
    }

    @Inject
    lateinit var config: AppConfig

    @Inject
    lateinit var store: AppPreferences

    @Inject
    lateinit var reOpenShowCondition: ReOpenShowCondition

    val settings: AppPreferences by lazy { AppPreferences.getInstance(this) }
    val sessionState: SessionState = SessionState()

    /**
     * Runs before onPostInit, so the instance is available during all setup below.
     */
    init {
        instance = this
    }

    override fun onPostInit() {
        super.onPostInit()
        // Init must come before getFlags on the same instance.
        FeatureManager.Companion.getInstance().init(this)
        FeatureManager.Companion.getInstance().getFlags().also { featureFlags ->
            featureFlags.setLogEnabled(true)
            featureFlags.setCacheEnabled(true)
            featureFlags.setAnalyticsEnabled(true)
            featureFlags.setCrashReportEnabled(true)
        }

        // On first launch, clear the flag and store the current resolution.
        if (AppPreferences.getInstance(this).isFirstLaunch()) {
            AppPreferences.getInstance(this).setFirstLaunch(false)
            AppPreferences.getInstance(this).setResolution(ResolutionSupport.currentResolution())
        }
        // Runs after the first-launch block, so a first launch has already stored its resolution.
        AppInitializer.Companion.getInstance().init(this)

        // Registered last, so only activities created from now on get their font scale reset.
        registerActivityLifecycleCallbacks(FontScaleCallbacks())
    }

    // Resets the font scale of every created activity to 1.0.
    internal class FontScaleCallbacks : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            val resources = activity.resources
            // Edits a copy, so the change only applies through updateConfiguration.
            val config = Configuration(resources.configuration)
            // Skip the resource update when the scale is already 1.0.
            if (config.fontScale == 1.0f) {
                return
            }
            config.fontScale = 1.0f
            resources.updateConfiguration(config, resources.displayMetrics)
        }

        override fun onActivityDestroyed(activity: Activity) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }
}
