/*
 * Renders a Google native ad in a lazily inflated layout with its call-to-action at the bottom.
 * applyStyles copies each non-null or positive AdViewStyle field onto specific bound views.
 * setNativeAd registers the asset views, fills in the text and, when the media has a video
 * controller, picks either a badge layout or bottom padding for the media. showBadge is assigned
 * only in applyStyles, so styles must be applied before setNativeAd for the badge branch to take
 * effect.
 */
package com.core.ads.customviews.ads

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.google.android.gms.ads.nativead.NativeAd
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.VideoController
import unnamed.NativeFullCtaBottomOnboardingTemplateBinding
import com.dorvetor.flowerframe.R
import unnamed.setBackgroundColorHex
import unnamed.setBackgroundTintHex
import unnamed.setBackgroundTintRes
import unnamed.setMargins
import unnamed.setPadding
import unnamed.copyForView

class NativeFullCtaBottomOnboardingTemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseNativeTemplateView(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated layout as a child. Because setup does
     * nothing, the first access from applyStyles or setNativeAd is what inflates it.
     */
    private val binding by lazy {
        NativeFullCtaBottomOnboardingTemplateBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Read only in setNativeAd, where it selects the badge layout for portrait media.
     */
    private var showBadge: Boolean = false

    init {
        setup(context)
    }

    private fun setup(context: Context) {
        // do nothing
    }

    override fun applyStyles(styles: AdViewStyle) {
        styles.overlayDrawable?.let { overlay ->
            binding.background.background = overlay
            // The headline and body receive copyForView results instead of the same overlay object
            // that the background uses.
            binding.headline.background = overlay.copyForView()
            binding.body.background = overlay.copyForView()
        }

        styles.headlineFont?.let { font ->
            binding.headline.typeface = font
        }

        styles.bodyFont?.let { font ->
            binding.body.typeface = font
        }

        styles.buttonFont?.let { font ->
            binding.cta.typeface = font
        }

        // fontFamily is parsed as the headline text color and ctaText as the body text color.
        // Color.parseColor throws IllegalArgumentException on a malformed string, and nothing here
        // catches it.
        styles.fontFamily?.let {
            binding.headline.setTextColor(Color.parseColor(it))
        }

        styles.ctaText?.let {
            binding.body.setTextColor(Color.parseColor(it))
        }

        // textColor is converted with toInt() and used directly as the color int for the cta text.
        styles.textColor?.let {
            binding.cta.setTextColor(it.toInt())
        }

        // A zero or negative size keeps the layout default. The textSize setter takes the value in
        // sp, and here cornerSize sets the cta text size.
        if (styles.cornerSize > 0) {
            binding.cta.textSize = styles.cornerSize
        }

        if (styles.titleSize > 0) {
            binding.headline.textSize = styles.titleSize
        }

        if (styles.bodySize > 0) {
            binding.body.textSize = styles.bodySize
        }

        styles.title?.let {
            binding.layoutCta.setBackgroundTintHex(it)
        }

        styles.headlineColor?.let {
            // headlineColor here and titleColor below are used as drawable resource ids after
            // toInt().
            binding.background.setBackgroundResource(it.toInt())
        }

        styles.ratingColor?.let {
            binding.layoutCta.setBackgroundTintRes(it.toInt())
        }

        // The cast assumes the background is a GradientDrawable. A failed cast, a null background
        // or a bad color string is swallowed so the remaining styles still apply. mutate()
        // confines the stroke change to this drawable instance.
        try {
            styles.headline?.let {
                (binding.background.background.mutate() as GradientDrawable).setStroke(
                    resources.getDimensionPixelSize(R.dimen._1dp),
                    Color.parseColor(it)
                )
            }
        } catch (e: Throwable) {
            // do nothing
        }

        styles.bodyText?.let {
            binding.background.setBackgroundColorHex(it)
        }

        styles.descriptionText?.let {
            // A descriptionText that cannot be parsed falls back to white instead of throwing.
            binding.nativeAdView.setBackgroundColor(runCatching {
                Color.parseColor(it)
            }.getOrDefault(Color.WHITE))
        }

        styles.titleColor?.let {
            binding.contentContainer.setBackgroundResource(it.toInt())
        }

        styles.backgroundDrawable?.let {
            binding.headline.background = it
        }

        styles.borderDrawable?.let {
            binding.body.background = it
        }

        styles.showBadge?.let {
            showBadge = it
        }

        // backgroundRes is read as a dp corner radius; for example, 12 becomes 36 px at density
        // 3.0. A background that is not a GradientDrawable is skipped by the safe cast.
        styles.backgroundRes?.let {
            (binding.nativeAdView.background?.mutate() as? GradientDrawable)?.apply {
                val radius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    it.toInt().toFloat(),
                    resources.displayMetrics
                )
                cornerRadius = radius
            }
        }

        // This stroke is outside the try block, so a malformed subtitle color throws. A background
        // that is not a gradient is skipped.
        styles.subtitle?.let {
            (binding.layoutCta.background?.mutate() as? GradientDrawable)?.setStroke(
                resources.getDimensionPixelSize(R.dimen._1dp),
                Color.parseColor(it)
            )
        }

        invalidate()
        requestLayout()
    }

    override fun setNativeAd(nativeAd: NativeAd) {
        // Asset views are registered before nativeAdView.setNativeAd so that the SDK ties clicks
        // and impressions to them.
        binding.nativeAdView.callToActionView = binding.cta
        binding.nativeAdView.headlineView = binding.headline
        binding.nativeAdView.mediaView = binding.mediaView
        binding.mediaView.setImageScaleType(ImageView.ScaleType.FIT_CENTER)

        binding.headline.text = nativeAd.headline
        binding.cta.text = nativeAd.callToAction

        // The body is cleared first so a reused view does not keep stale text or a stale bodyView
        // when the new ad has no body.
        binding.body.text = null
        binding.nativeAdView.bodyView = null
        nativeAd.body?.let {
            binding.body.text = it
            binding.nativeAdView.bodyView = binding.body
        }

        binding.nativeAdView.setNativeAd(nativeAd)
        nativeAd.mediaContent?.let { mediaContent ->
            mediaContent.videoController?.let { videoController ->
                if (videoController.hasVideoContent()) {
                    videoController.videoLifecycleCallbacks = VideoCallback()
                }

                // Runs only when the media has a video controller. The badge layout needs
                // showBadge and portrait media; a 9:16 ratio is 0.5625. A missing ratio defaults
                // to 1 and takes the else branch.
                if (showBadge && ((nativeAd.mediaContent?.aspectRatio ?: 1f) < 1f)) {
                    binding.background.setMargins(0, null, 0, null)
                    binding.background.background = null
                    binding.contentContainer.setBackgroundResource(R.drawable.gnt_rounded_bottom_corner_shape)
                    binding.headline.setTextColor(ContextCompat.getColor(context, R.color.neutral_dark_primary))
                    binding.headline.setShadowLayer(10f, 2f, 2f, Color.BLACK)
                    binding.body.setTextColor(ContextCompat.getColor(context, R.color.neutral_dark_primary))
                    binding.body.setShadowLayer(10f, 2f, 2f, Color.BLACK)
                } else {
                    // Waits for the background to have a real height, then pads the media's bottom
                    // by that height plus the _20dp dimension. For example, 300 px plus 60 px
                    // gives 360 px.
                    binding.background.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            val h = binding.background.height
                            // A zero height keeps the listener registered so it retries on the
                            // next layout pass. The listener is removed only after a positive
                            // height is seen.
                            if (h <= 0) return

                            binding.background.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            binding.mediaView.setPadding(null, null, null, h + resources.getDimensionPixelSize(R.dimen._20dp))
                        }
                    })
                }
            }
        }
    }

    /**
     * Installed only when the ad has video content. onVideoEnd simply defers to the default
     * callback.
     */
    class VideoCallback : VideoController.VideoLifecycleCallbacks() {
        override fun onVideoEnd() {
            super.onVideoEnd()
        }
    }
}
