package unnamed

import android.app.Activity
import android.content.Context
import android.util.Log
import com.core.config.domain.data.InterstitialAdPlace
import com.core.config.domain.data.RewardedAdPlace
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import java.lang.ref.WeakReference

/**
 * The screens' full-screen ads: an interstitial or a rewarded ad at a named place, when ads run
 * and remote config enables the place. Every request ends in exactly one callback, so a screen
 * always goes on, with or without an ad.
 */
class AdDisplayController(
    private val context: Context,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val adsManager: AdsManager,
    private val localRepository: LocalRepository,
    private val backgroundScope: BackgroundScope,
    private val resumeAdManager: ResumeAdManager,
) {
    /** onDone(true) once the ad was shown and closed; onDone(false) when no ad showed. */
    fun showFullscreenAd(activity: Activity, placeName: AdPlaceName, onDone: (Boolean) -> Unit) {
        val place = remoteConfigRepository.getAdPlace(placeName) as? InterstitialAdPlace
        if (!adsManager.adsFlag.value || place == null || !place.isEnable) {
            onDone(false)
            return
        }
        InterstitialAd.load(activity, place.adId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                ad.fullScreenContentCallback = closeCallback(activity, placeName) { shown -> onDone(shown) }
                showingIn = WeakReference(activity)
                ad.show(activity)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.i(TAG, "No interstitial at ${placeName.name}: $error")
                onDone(false)
            }
        })
    }

    /**
     * onResult(true) only when the user earned the reward; a place that is off, no fill, a failed
     * show or an ad closed early all give onResult(false), and the item stays locked.
     */
    fun showRewardedAd(activity: Activity, placeName: AdPlaceName, onResult: (Boolean) -> Unit) {
        val place = remoteConfigRepository.getAdPlace(placeName) as? RewardedAdPlace
        if (!adsManager.adsFlag.value || place == null || !place.isEnable) {
            onResult(false)
            return
        }
        RewardedAd.load(activity, place.adId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                var rewarded = false
                ad.fullScreenContentCallback = closeCallback(activity, placeName) { onResult(rewarded) }
                showingIn = WeakReference(activity)
                ad.show(activity) { rewarded = true }
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.i(TAG, "No rewarded ad at ${placeName.name}: $error")
                onResult(false)
            }
        })
    }

    private fun closeCallback(activity: Activity, placeName: AdPlaceName, onClosed: (Boolean) -> Unit) =
        object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                showingIn = null
                onClosed(true)
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                Log.i(TAG, "Ad at ${placeName.name} not shown: $error")
                showingIn = null
                onClosed(false)
            }
        }

    companion object {
        private const val TAG = "AdDisplayController"

        /** The activity a full-screen ad is showing over, while it shows. */
        internal var showingIn: WeakReference<Activity>? = null
    }
}

/** Whether a full-screen ad is showing over activity (back presses then wait for the ad). */
fun isAdShowing(activity: Activity): Boolean = AdDisplayController.showingIn?.get() === activity
