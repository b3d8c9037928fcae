// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served
// here. No ad ever fills: every load ends in the library's failure callback with "No fill".
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

/** A banner slot; loading always fails, so the listener hears "No fill" and nothing draws. */
class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String = ""
    var adListener: AdListener? = null
    private var adSize: AdSize? = null

    fun setAdSize(size: AdSize) {
        adSize = size
    }

    fun loadAd(request: AdRequest) {
        MobileAds.failNoFill { error -> adListener?.onAdFailedToLoad(error) }
    }

    fun resume() {}

    fun pause() {}

    fun destroy() {}
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER = AdSize(320, 50)
        @JvmField val LARGE_BANNER = AdSize(320, 100)
        @JvmField val MEDIUM_RECTANGLE = AdSize(300, 250)

        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
    }
}
