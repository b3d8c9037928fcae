package com.dorvetor.flowerframe.application

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.os.Bundle
import com.google.android.gms.ads.MobileAds
import javax.inject.Inject
import unnamed.AppInitializer
import unnamed.AppPreferences
import unnamed.BillingManager
import unnamed.FeatureManager
import unnamed.FrameManager
import unnamed.LocalRepository
import unnamed.ReOpenShowCondition
import unnamed.ResolutionSupport

class MyApplication : Hilt_MyApplication() {
    companion object holder {
        /**
         * Set in the constructor, so reading it before the application object exists throws.
         */
        private lateinit var app: MyApplication

        val instance: MyApplication
            @JvmName("instance") get() = app

        fun getInstance(): MyApplication = app

        fun get(): MyApplication = app
    }

    @Inject
    lateinit var localRepository: LocalRepository

    @Inject
    lateinit var billingService: BillingManager

    /** Whether an app-open ad may show on the next return; screens also reach it as appState and resumeHandler. */
    val reOpenShowCondition: ReOpenShowCondition = ReOpenShowCondition()
    val appState: ReOpenShowCondition get() = reOpenShowCondition
    val resumeHandler: ReOpenShowCondition get() = reOpenShowCondition

    /** The frame picked in a frame list, for the frame editor to apply. */
    val frameManager: FrameManager = FrameManager()

    val settings: AppPreferences by lazy { AppPreferences.getInstance(this) }

    /**
     * Runs before onPostInit, so the instance is available during all setup below.
     */
    init {
        app = this
    }

    /** Starts the ads SDK; the splash calls it once consent is settled. */
    fun initAds() {
        MobileAds.initialize(this) {}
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
