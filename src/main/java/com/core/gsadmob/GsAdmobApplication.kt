package com.core.gsadmob

import android.app.Application
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import androidx.multidex.MultiDexApplication
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.EnumMap
import unnamed.cx0
import unnamed.rf1
import unnamed.rz0
import unnamed.u24
import unnamed.z8

/**
 * Base Application for apps using AdMob.
 */
abstract class GsAdmobApplication() : MultiDexApplication() {
    var adsEnabled = true
    val testDeviceIds: MutableList<String> = ArrayList()
    val scope = CoroutineScope(rz0.b())

    /**
     * Gives the WebView data directory of every process other than [packageName] its own suffix.
     */
    open fun applyWebViewDataSuffix(packageName: String) {
        // Application.getProcessName needs API 28, hence the version check.
        if (!TextUtils.isEmpty(packageName) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
        ) {
            val processName = Application.getProcessName()
            if (packageName != processName) {
                // This must run before any WebView exists in this process, because Android rejects
                // a suffix set afterwards.
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }

    /**
     * Registers this device as a test device when [builtInDebug] is set.
     */
    open fun applyTestDeviceConfig(builtInDebug: Boolean) {
        if (builtInDebug) {
            // Each call appends again, so a second call leaves a duplicate id in the list.
            testDeviceIds.add(cx0.b(cx0.a(this)).uppercase())
            val configuration = u24.a().b(testDeviceIds).a()
            MobileAds.b(configuration)
        }
    }

    /**
     * Called from [onCreate] after consent has been set. Empty by default.
     */
    open fun onPreInit() {}

    /**
     * Called from [onCreate] after [onPreInit]. Empty by default.
     */
    open fun onPostInit() {}

    override fun onCreate() {
        super.onCreate()

        // An empty name fails the isEmpty check, so by default no suffix is set; a subclass must
        // override this or pass a real package name.
        applyWebViewDataSuffix("")
        applyTestDeviceConfig(false)
        setConsentGranted()
        onPreInit()
        onPostInit()
    }

    fun initMobileAds() {
        // Returns before initialization finishes, and onCreate never calls it.
        scope.launch {
            MobileAds.a(this@GsAdmobApplication) {}
        }
    }

    /**
     * Every call grants all four consent types, and onCreate runs this before onPreInit.
     */
    fun setConsentGranted() {
        val consentMap: MutableMap<FirebaseAnalytics.b, FirebaseAnalytics.a> = EnumMap(
            FirebaseAnalytics.b::class.java)
        consentMap[FirebaseAnalytics.b.ANALYTICS_STORAGE] = FirebaseAnalytics.a.GRANTED
        consentMap[FirebaseAnalytics.b.AD_STORAGE] = FirebaseAnalytics.a.GRANTED
        consentMap[FirebaseAnalytics.b.AD_USER_DATA] = FirebaseAnalytics.a.GRANTED
        consentMap[FirebaseAnalytics.b.AD_PERSONALIZATION] = FirebaseAnalytics.a.GRANTED

        z8.a(rf1.a).b(consentMap)
    }
}
