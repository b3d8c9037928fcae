// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served
// here. No ad ever fills: every load ends in the library's failure callback with "No fill".
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

class AdLoader private constructor(private val adListener: AdListener?) {
    fun loadAd(request: AdRequest) {
        MobileAds.failNoFill { error -> adListener?.onAdFailedToLoad(error) }
    }

    class Builder(context: Context, adUnitId: String) {
        private var adListener: AdListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener): Builder = this

        fun withAdListener(listener: AdListener): Builder = apply { adListener = listener }

        fun build() = AdLoader(adListener)
    }
}
