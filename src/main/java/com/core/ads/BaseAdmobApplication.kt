/*
 * Base Application that, on creation, starts analytics, stores a default language, gives secondary
 * processes their own WebView data directory, registers AdMob test devices on debuggable builds,
 * grants Firebase consent and plants a debug logger. onCreate fixes that order and ends with
 * onPostInit. Subclasses customize it by overriding the open hooks or the enabled flag.
 */
package com.core.ads

import android.app.Application
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import timber.log.Timber
import unnamed.Analytics
import unnamed.AppPreferences
import unnamed.ContextUtils
import unnamed.DeviceIdUtils
import unnamed.EventLogger
import java.util.EnumMap
import java.util.Locale

abstract class BaseAdmobApplication : Application() {
    /**
     * When false, setConsentDefaults returns early and no consent is set.
     */
    open val enabled: Boolean = true
    /**
     * Filled only by initMobileAds on debuggable builds, and passed whole to the ads request
     * configuration.
     */
    private val testDeviceIds = mutableListOf<String>()

    lateinit var appPreferences: AppPreferences

    /** Injected by Hilt (BaseApplicationInjector). */
    lateinit var eventLogger: EventLogger

    companion object {
        var testMode = false
        var adsEnabled = false
    }

    open fun initWebViewProcessSuffix() {
        if (!TextUtils.isEmpty(packageName) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            // On Android P and later, processes of one app cannot share a WebView data directory,
            // so each secondary process uses its own name as the suffix while the main process
            // keeps the default.
            if (packageName != processName) WebView.setDataDirectorySuffix(processName)
        }
    }

    open fun plantDebugLogger() {
        // The tree count check keeps a second DebugTree from being planted if a tree already
        // exists.
        if (Timber.treeCount == 0 && ContextUtils.isDebuggable(this)) Timber.plant(Timber.DebugTree())
    }

    open fun onPostInit() {
    }

    fun setConsentDefaults() {
        if (!enabled) return

        // Grant every consent type by default
        val consent = EnumMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus>(FirebaseAnalytics.ConsentType::class.java)
        val granted = FirebaseAnalytics.ConsentStatus.GRANTED
        consent[FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE] = granted
        consent[FirebaseAnalytics.ConsentType.AD_STORAGE] = granted
        consent[FirebaseAnalytics.ConsentType.AD_USER_DATA] = granted
        consent[FirebaseAnalytics.ConsentType.AD_PERSONALIZATION] = granted
        Firebase.analytics.setConsent(consent)
    }

    open fun initMobileAds() {
        if (ContextUtils.isDebuggable(this)) {
            // Register this device and a fixed one as AdMob test devices
            testDeviceIds += DeviceIdUtils.md5(DeviceIdUtils.getDeviceId(this)).uppercase(Locale.ROOT)
            testDeviceIds += "16664E526365B123E1D528A0154E25E7"

            RequestConfiguration
                .Builder()
                .setTestDeviceIds(testDeviceIds)
                .build()
                .also { MobileAds.setRequestConfiguration(it) }
        }
    }

    override fun onCreate() {
        super.onCreate()
        Analytics.init(this, "Core")
        // A subclass may assign appPreferences before this runs; otherwise the shared store is used.
        if (!::appPreferences.isInitialized) appPreferences = AppPreferences.getInstance(this)
        // Only a blank value is replaced, so a saved choice survives restarts; a device locale of
        // en-US stores "en".
        if (appPreferences.language.isBlank()) {
            appPreferences.language = Locale.getDefault().language
        }

        // This runs before the ads setup so the suffix is set before any WebView use in this
        // process.
        initWebViewProcessSuffix()
        initMobileAds()
        setConsentDefaults()
        plantDebugLogger()
        onPostInit()
    }
}
