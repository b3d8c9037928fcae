package unnamed

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.core.ads.customviews.ads.NativeSmallTemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Loads one native ad into a screen's ad container. The placeholder shows while loading; when no
 * ad comes, both go away (unless hideOnError is false) and the screen carries on without it.
 * Without a layout whose root is an ad view, the ad shows in the small template.
 */
class NativeAdManager {
    @JvmOverloads
    fun showNativeAd(
        activity: Activity,
        adUnitId: String,
        adContainer: ViewGroup,
        adPlaceholder: View,
        hideOnError: Boolean = true,
        onLoaded: ((NativeAd) -> Unit)? = null,
        onFailed: ((LoadAdError) -> Unit)? = null,
        layoutId: Int? = null,
    ) {
        adPlaceholder.visibility = View.VISIBLE
        AdLoader.Builder(activity, adUnitId)
            .forNativeAd { ad ->
                if (activity.isFinishing || activity.isDestroyed) {
                    ad.destroy()
                    return@forNativeAd
                }
                val adView = layoutId?.let { (LayoutInflater.from(activity).inflate(it, adContainer, false) as? NativeAdView)?.apply { setNativeAd(ad) } }
                    ?: NativeSmallTemplateView(activity).apply { setNativeAd(ad) }
                adContainer.removeAllViews()
                adContainer.addView(adView)
                adPlaceholder.visibility = View.GONE
                adContainer.visibility = View.VISIBLE
                onLoaded?.invoke(ad)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    Log.i("NativeAdManager", "Native ad not loaded: $error")
                    if (hideOnError) {
                        adPlaceholder.visibility = View.GONE
                        adContainer.visibility = View.GONE
                    }
                    onFailed?.invoke(error)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    companion object {
        private val instance = NativeAdManager()

        @JvmStatic
        fun getInstance(): NativeAdManager = instance
    }
}
