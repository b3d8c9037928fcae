/*
 * Binds a NativeAd into an inflated medium layout with a headline, body, icon, media view and a
 * call-to-action container. applyStyles first writes each optional AdViewStyle field onto a bound
 * view, and setNativeAd then registers the views, fills in text, loads the icon and hands the ad
 * to the NativeAdView. Unlike NativeFullCtaRightTemplateView, strokes, fill and corner radius go
 * onto the NativeAdView's own background. There is no video handling, no media scale type and no
 * low-aspect overlay state. Both methods go through the lazy binding, which inflates on first use.
 */
package com.core.ads.customviews.ads

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import unnamed.NativeMediumCtaRightTemplateViewBinding
import com.dorvetor.flowerframe.R
import unnamed.setBackgroundColor
import unnamed.setBackgroundColorInt
import unnamed.isContextActive
import unnamed.copyForView

class NativeMediumCtaRightTemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseNativeTemplateView(context, attrs, defStyleAttr) {

    /**
     * Inflated into this view on first access; construction never touches it.
     */
    private val binding by lazy {
        NativeMediumCtaRightTemplateViewBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    init {
        init(context)
    }

    private fun init(context: Context) {
    }

    /**
     * Null fields and sizes of zero or less leave the layout value in place. Later steps may
     * overwrite earlier ones, e.g. backgroundDrawable replaces the overlay copy on the headline.
     */
    override fun applyStyles(styles: AdViewStyle) {
        // Apply all styles from wrapper
        styles.overlayDrawable?.let { drawable ->
            binding.background.background = drawable
            binding.headline.background = drawable.copyForView()
            binding.body.background = drawable.copyForView()
        }
        styles.headlineFont?.let { typeface ->
            binding.headline.typeface = typeface
        }
        styles.bodyFont?.let { typeface ->
            binding.body.typeface = typeface
        }
        styles.buttonFont?.let { typeface ->
            binding.callToAction.typeface = typeface
        }

        styles.fontFamily?.let { color ->
            binding.headline.setTextColor(Color.parseColor(color))
        }

        styles.ctaText?.let { color ->
            binding.body.setTextColor(Color.parseColor(color))
        }
        styles.textColor?.let { color ->
            binding.callToAction.setTextColor(color.toInt())
        }
        if (styles.cornerSize > 0f) {
            binding.callToAction.textSize = styles.cornerSize
        }
        if (styles.titleSize > 0f) {
            binding.headline.textSize = styles.titleSize
        }
        if (styles.bodySize > 0f) {
            binding.body.textSize = styles.bodySize
        }
        // title is applied before ratingColor on the same container, so when both are set
        // ratingColor goes second.
        if (styles.title != null) {
            setBackgroundColor(binding.layoutCta, styles.title)
        }
        if (styles.ratingColor != null) {
            setBackgroundColorInt(binding.layoutCta, styles.ratingColor.toInt())
        }
        // Mutated once in place, so the casts below work on this same private copy, and stroke,
        // fill and radius changes stay off other views sharing the drawable.
        binding.nativeAdView.background?.mutate()
        // Assumes the NativeAdView background is a GradientDrawable; a null or different drawable
        // makes the cast throw.
        styles.headline?.let { strokeColor ->
            val background = binding.nativeAdView.background as GradientDrawable

            background.setStroke(
                resources.getDimensionPixelSize(R.dimen._1dp),
                Color.parseColor(strokeColor)
            ) // width + color
        }
        // Sets the fill of the same drawable that carries the stroke; a malformed color string
        // throws from Color.parseColor.
        styles.bodyText?.let { color ->
            val background = binding.nativeAdView.background as GradientDrawable
            background.setColor(Color.parseColor(color))
        }
        // headlineColor and titleColor are used as resource ids, so their Int values must name
        // existing resources.
        styles.headlineColor?.let { color ->
            binding.background.setBackgroundResource(color.toInt())
        }
        styles.titleColor?.let { color ->
            binding.contentLayout.setBackgroundResource(color.toInt())
        }
        val bgDrawable = styles.backgroundDrawable
        if (bgDrawable != null) {
            binding.headline.background = bgDrawable
        }
        val borderDrawable = styles.borderDrawable
        if (borderDrawable != null) {
            binding.body.background = borderDrawable
        }
        // Converts dp to pixels with the display density; for example, 8 at density 3.0 gives a 24
        // px radius.
        styles.backgroundRes?.let { cornerDp ->
            val bg = binding.nativeAdView.background
            if (bg is GradientDrawable) {
                val radiusPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,   // convert from dp
                    cornerDp.toFloat(),            // value in dp
                    resources.displayMetrics
                )
                bg.cornerRadius = radiusPx
            }
        }
        // The call-to-action background is mutated separately, and only a GradientDrawable gets
        // the stroke.
        styles.subtitle?.let { color ->
            val bg = binding.layoutCta.background?.mutate()
            if (bg is GradientDrawable) {
                bg.setStroke(
                    resources.getDimensionPixelSize(R.dimen._1dp),
                    Color.parseColor(color)
                )
            }
        }
        // Redraws for the new colors and remeasures for any changed text sizes.
        invalidate()
        requestLayout()
    }

    /**
     * Registers the views before the ad is handed to the NativeAdView, so that the SDK ties clicks
     * and media to them.
     */
    override fun setNativeAd(nativeAd: NativeAd) {
        // Link views with the NativeAdView
        binding.nativeAdView.callToActionView = binding.callToAction
        binding.nativeAdView.headlineView = binding.headline
        binding.nativeAdView.mediaView = binding.mediaView

        // Set native ad content
        binding.headline.text = nativeAd.headline
        binding.callToAction.text = nativeAd.callToAction

        // Handle icon visibility and loading
        binding.icon.isVisible = false
        // takeIf leaves the icon hidden when the context is not active, so a visible icon always
        // has a load started.
        nativeAd.icon?.takeIf { context.isContextActive }?.let { icon ->
            binding.icon.isVisible = true
            // Loaded at its own size, with rounded corners and no memory cache, while the host is active.
            Glide.with(this)
                .load(icon.uri)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCornersTransformation(
                            context.resources.getDimensionPixelSize(
                                R.dimen._8dp
                            ),
                            0,
                            RoundedCornersTransformation.CornerType.ALL
                        )
                    )
                ).into(binding.icon)
        }

        // Handle body content
        binding.body.text = null
        // Clearing text and bodyView first keeps a reused view from keeping the previous ad's body
        // when the new ad has none.
        binding.nativeAdView.bodyView = null
        nativeAd.body?.let { body ->
            binding.body.text = body
            binding.nativeAdView.bodyView = binding.body
        }

        // Assign the ad to NativeAdView
        binding.nativeAdView.setNativeAd(nativeAd)
    }
}
