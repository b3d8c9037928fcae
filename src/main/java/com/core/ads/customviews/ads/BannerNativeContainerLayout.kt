package com.core.ads.customviews.ads

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.core.config.domain.data.NativeAdPlace
import com.core.config.domain.data.NativeTemplateSize
import com.google.android.gms.ads.AdView
import unnamed.AdPlaceName
import unnamed.AdResource

/**
 * A screen's ad slot (banner or native). It stays gone until an ad is shown in it, so a screen
 * whose ad never comes keeps its full space. A native ad shows in the template that its place's
 * native_template_size names, in the place's colours.
 */
class BannerNativeContainerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var onClose: (() -> Unit)? = null
    var placeName: AdPlaceName? = null
        private set
    private var banner: AdView? = null

    init {
        visibility = GONE
    }

    fun showAd(adResource: AdResource, placeName: AdPlaceName) {
        removeAllViews()
        banner = null
        when (adResource) {
            is AdResource.Native -> {
                val template = templateFor(adResource.adPlace.nativeTemplateSize)
                template.onClose = { onClose?.invoke() }
                addView(template)
                template.applyStyles(styleOf(adResource.adPlace))
                template.setNativeAd(adResource.nativeAd)
            }
            is AdResource.Banner -> {
                (adResource.adView.parent as? ViewGroup)?.removeView(adResource.adView)
                addView(adResource.adView)
                banner = adResource.adView
            }
        }
        this.placeName = placeName
        visibility = VISIBLE
    }

    fun setOnClose(onClose: () -> Unit) {
        this.onClose = onClose
    }

    /** A banner's refresh follows the screen; native ads have no playback to resume or pause. */
    fun resumeAd() {
        banner?.resume()
    }

    fun pauseAd() {
        banner?.pause()
    }

    private fun templateFor(size: NativeTemplateSize): BaseNativeTemplateView = when (size) {
        NativeTemplateSize.SMALL -> NativeSmallTemplateView(context)
        NativeTemplateSize.MEDIUM -> NativeMediumTemplateView(context)
        NativeTemplateSize.FULL -> NativeFullCtaRightTemplateView(context)
    }

    /** The place's colour strings under the style fields the templates read them from. */
    private fun styleOf(place: NativeAdPlace): AdViewStyle = AdViewStyle.Builder()
        .setTitle(place.backgroundCta)
        .setSubtitle(place.ctaBorderColor)
        .setFontFamily(place.primaryTextColor)
        .setCtaText(place.bodyTextColor)
        .setHeadline(place.borderColor)
        .setBodyText(place.backgroundColor)
        .setDescriptionText(place.backgroundFullColor)
        .setBackgroundRes(place.backgroundRadius)
        .apply { place.ctaTextColor?.let { setTextColor(it) } }
        .config
}
