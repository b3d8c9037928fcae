package unnamed

import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.launch

/**
 * The start flow's ad setup: the consent step (consentFlow), then the ads SDK. The splash goes on
 * once both are done, or after a timeout (consentTimeout), whichever comes first.
 */
class AdManager private constructor() {
    lateinit var consentHelper: ConsentInformation
    var isMobileAdsReady = false
        private set
    private var appContext: Context? = null
    private var onContinue: (() -> Unit)? = null

    fun getAdConfig(): AdConfig = AdConfig.getInstance()

    /** onContinue runs once: when consent and the SDK are ready, or after timeoutMs. */
    fun requestConsentAndInit(activity: ComponentActivity, timeoutMs: Long, onContinue: () -> Unit) {
        appContext = activity.applicationContext
        consentHelper = UserMessagingPlatform.getConsentInformation(activity)
        this.onContinue = onContinue
        activity.lifecycleScope.launch { consentFlow(activity, ConsentRequestParameters.Builder().build(), false) }
        activity.lifecycleScope.launch { consentTimeout(timeoutMs) }
    }

    fun displayConsentForm(activity: Activity, enableAnchor: Boolean) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { onConsentComplete() }
    }

    fun onConsentComplete() {
        val context = appContext
        if (context == null || !consentHelper.canRequestAds()) {
            continueSplashFlow()
            return
        }
        MobileAds.initialize(context) {
            isMobileAdsReady = true
            continueSplashFlow()
        }
    }

    fun continueSplashFlow() {
        val next = onContinue
        onContinue = null
        next?.invoke()
    }

    companion object {
        private val shared by lazy { AdManager() }

        @JvmStatic
        fun getInstance(): AdManager = shared
    }
}
