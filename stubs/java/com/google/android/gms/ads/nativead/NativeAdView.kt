// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served
// here. No ad ever fills: every load ends in the library's failure callback with "No fill".
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

/** The container the SDK tracks clicks and impressions on; here it only holds the asset views. */
class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var mediaView: MediaView? = null
    private var nativeAd: NativeAd? = null

    fun setNativeAd(ad: NativeAd) {
        nativeAd = ad
    }
}

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var scaleType: ImageView.ScaleType? = null

    fun setImageScaleType(scaleType: ImageView.ScaleType) {
        this.scaleType = scaleType
    }
}
