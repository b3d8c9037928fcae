package unnamed

import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The splash's app-open ad: starts at construction. It runs the consent and SDK setup
 * (AdManager), then onInitAds, then loads the ad and shows it; onNext runs once, after the ad is
 * dismissed, when none loads, or when the wait (SplashScreenConfig.maxTimeToWaitAppOpenAd) is
 * over. onLoading tells the screen when to show its "loading ad" view. With forceShow the splash
 * waits for the load to end, however long it takes.
 */
class SplashAdLoader(
    private val activity: ComponentActivity,
    adConfig: AdConfig,
    private val configProvider: ConfigProvider,
    private val onNext: () -> Unit,
    private val onInitAds: () -> Unit,
    private val onLoading: (Boolean) -> Unit,
    private val forceShow: Boolean = false,
) {
    interface ConfigProvider {
        fun getConfig(): AdConfig
    }

    private var finished = false
    private var waitJob: Job? = null

    init {
        onLoading(true)
        AdManager.getInstance().requestConsentAndInit(activity, adConfig.splashScreenConfig.maxTimeToWaitAppOpenAd) {
            onInitAds()
            loadAd()
        }
    }

    private fun loadAd() {
        val config = configProvider.getConfig()
        if (!forceShow) {
            waitJob = activity.lifecycleScope.launch {
                delay(config.splashScreenConfig.maxTimeToWaitAppOpenAd)
                finish()
            }
        }
        AppOpenAd.load(activity, config.appOpenAdId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                waitJob?.cancel()
                if (finished) return
                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() = finish()

                    override fun onAdFailedToShowFullScreenContent(error: AdError) = finish()
                }
                onLoading(false)
                ad.show(activity)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                waitJob?.cancel()
                Log.i("SplashAdLoader", "App open ad not loaded: $error")
                finish()
            }
        })
    }

    private fun finish() {
        if (finished) return
        finished = true
        onLoading(false)
        onNext()
    }
}
