package com.core.ads.customviews.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import unnamed.AdPlaceName
import unnamed.AdResource

/**
 * A screen's ad slot (banner or native). It stays gone until an ad is shown in it, so a screen
 * whose ad never comes keeps its full space.
 */
class BannerNativeContainerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var onClose: (() -> Unit)? = null
    var placeName: AdPlaceName? = null
        private set

    init {
        visibility = GONE
    }

    fun showAd(adResource: AdResource, placeName: AdPlaceName) {
        when (adResource) {
            is AdResource.Native -> {
                val adView = NativeAdView(context)
                adView.setNativeAd(adResource.nativeAd)
                removeAllViews()
                addView(adView)
            }
        }
        this.placeName = placeName
        visibility = VISIBLE
    }

    fun setOnClose(onClose: () -> Unit) {
        this.onClose = onClose
    }

    /** Native ads have no playback to resume or pause; a banner slot would pass these on. */
    fun resumeAd() {}

    fun pauseAd() {}
}
