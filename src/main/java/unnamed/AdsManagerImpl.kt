/*
 * Decides whether ads run and loads native or banner ads for a place. adsState is read from
 * preferences once, at construction, and findLoadedAd and loadAd both check it first, so nothing
 * is served or loaded while it is false. loadAd serves a cached native ad when there is one,
 * otherwise starts a fresh load whose failures are only logged.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Log
import com.core.config.domain.data.BannerAdPlace
import com.core.config.domain.data.BannerSize
import com.core.config.domain.data.NativeAdPlace
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Ads run while the user has not bought the app; loaded native ads come from the tab cache. */
class AdsManagerImpl(
    private val context: Context,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val preferences: AppPreferences,
    private val remoteConfigRoot: RemoteConfigRoot,
    private val eventLogger: EventLogger,
    private val tabAdCache: TabAdCache,
    private val backgroundScope: BackgroundScope,
) : AdsManager {
    /**
     * True while the app is not purchased. Nothing in this class changes it after construction.
     */
    private val adsState = MutableStateFlow(!preferences.isPurchased())

    override val adsFlag: StateFlow<Boolean> = adsState

    /**
     * activity is not used here; the cache is looked up by place name alone.
     */
    override fun findLoadedAd(activity: Activity, placeName: AdPlaceName): NativeAdWrapper? =
        if (adsState.value) tabAdCache.find(placeName) else null

    override fun loadAd(activity: Activity, placeName: AdPlaceName, onLoaded: (AdResource) -> Unit) {
        // With ads off this returns at once and onLoaded is never called.
        if (!adsState.value) return
        // takeIf turns a disabled place into null, so a missing place, a disabled place and a
        // place that is neither native nor banner all reach the else branch.
        when (val place = remoteConfigRepository.getAdPlace(placeName)?.takeIf { it.isEnable }) {
            is NativeAdPlace -> {
                // When the cache has no entry, or its entry yields no ad, the code below starts a
                // fresh load.
                val cached = findLoadedAd(activity, placeName)?.getNativeAd()
                if (cached != null) {
                    onLoaded(AdResource.Native(cached, placeName, place))
                    return
                }
                AdLoader.Builder(activity, place.adId)
                    .forNativeAd { ad -> onLoaded(AdResource.Native(ad, placeName, place)) }
                    .withAdListener(object : AdListener() {
                        // A failed load is only logged, and onLoaded is not called, so the screen
                        // simply goes without an ad.
                        override fun onAdFailedToLoad(error: LoadAdError) = logNoAd(placeName, error)
                    })
                    .build()
                    .loadAd(AdRequest.Builder().build())
            }
            is BannerAdPlace -> {
                // Each call creates a new AdView. It reaches the caller, inside a Banner resource,
                // only through onAdLoaded.
                val adView = AdView(activity)
                adView.adUnitId = place.adId
                adView.setAdSize(bannerSize(activity, place.bannerSize))
                adView.adListener = object : AdListener() {
                    override fun onAdLoaded() = onLoaded(AdResource.Banner(adView, placeName, place))

                    override fun onAdFailedToLoad(error: LoadAdError) = logNoAd(placeName, error)
                }
                adView.loadAd(AdRequest.Builder().build())
            }
            else -> Log.i(TAG, "No banner or native ad enabled at ${placeName.name}")
        }
    }

    private fun logNoAd(placeName: AdPlaceName, error: LoadAdError) {
        Log.i(TAG, "No ad at ${placeName.name}: $error")
    }

    /**
     * The when has no else branch, so it must name every BannerSize constant to compile.
     */
    private fun bannerSize(activity: Activity, size: BannerSize): AdSize = when (size) {
        BannerSize.BANNER -> AdSize.BANNER
        BannerSize.LARGE_BANNER -> AdSize.LARGE_BANNER
        BannerSize.MEDIUM_RECTANGLE -> AdSize.MEDIUM_RECTANGLE
        // The adaptive width is the screen width in dp. For example, 1080 px at density 2.625
        // gives 1080 / 2.625 = 411.43, which toInt truncates to 411.
        BannerSize.ADAPTIVE -> AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            activity, (activity.resources.displayMetrics.widthPixels / activity.resources.displayMetrics.density).toInt()
        )
    }

    private companion object {
        const val TAG = "AdsManager"
    }
}
