/*
 * Shows a Google Mobile Ads NativeAd in the long small layout bound through
 * NativeSmallLongBinding. The binding is inflated the first time applyStyles or setNativeAd reads
 * it. applyStyles walks the AdViewStyle fields in a fixed order, so a later field overrides an
 * earlier one on the same view. It then redraws the view and lays it out again. setNativeAd writes
 * the headline, CTA and body, loads the optional icon through Glide, and binds the ad to
 * nativeAdView after the asset views are set.
 */
package com.core.ads.customviews.ads

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import unnamed.ContextUtils
import unnamed.DimenResources
import unnamed.NativeSmallLongBinding
import unnamed.setRatingBackground
import unnamed.visible
import unnamed.copyForView

class NativeSmallLongTemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseNativeTemplateView(context, attrs, defStyleAttr) {

    /**
     * Inflation happens on first use; the empty init() does not touch binding.
     */
    private val binding by lazy {
        val inflater = LayoutInflater.from(context)
        NativeSmallLongBinding.inflate(inflater, this)
    }

    init {
        init(context)
    }

    private fun init(context: Context) {

    }

    /**
     * Each field is skipped when it is null, or not positive for the sizes. Since steps run in
     * order, headlineColor overrides the layoutContent background from overlayDrawable, and
     * backgroundDrawable overrides the headline background from the same source.
     */
    override fun applyStyles(styles: AdViewStyle) = with(binding) {
        styles.overlayDrawable?.let { overlayDrawable ->
            layoutContent.background = overlayDrawable
            tvHeadline.background = overlayDrawable.copyForView()
        }
        styles.headlineFont?.let { typeface ->
            tvHeadline.typeface = typeface
        }

        styles.buttonFont?.let { typeface ->
            tvCta.typeface = typeface
        }

        // fontFamily and ctaText are color strings for the headline and body text, e.g. "#000000"
        // for black. Color.parseColor throws IllegalArgumentException when it cannot parse one.
        styles.fontFamily?.let { fontFamily ->
            tvHeadline.setTextColor(Color.parseColor(fontFamily))
        }
        styles.textColor?.let { textColor ->
            tvCta.setTextColor(textColor)
        }

        styles.ctaText?.let { ctaTextColor ->
            tvBody.setTextColor(Color.parseColor(ctaTextColor))
        }

        // Values are in sp; a cornerSize of 12 sets a 12sp CTA label, and 0 or less leaves the
        // layout value.
        val cornerSize = styles.cornerSize
        if (cornerSize > 0) {
            tvCta.textSize = cornerSize
        }
        val titleSize = styles.titleSize
        if (titleSize > 0) {
            tvHeadline.textSize = titleSize
        }
        styles.title?.let { title ->
            layoutCta.visible(title)
        }
        styles.ratingColor?.let { ratingColor ->
            layoutCta.setRatingBackground(ratingColor)
        }
        // This cast and the one for bodyText need a GradientDrawable background on nativeAdView.
        // mutate() stops the edits from reaching other views that share the drawable resource.
        styles.headline?.let { headlineColor ->
            val gradientDrawable =
                nativeAdView.background.mutate() as GradientDrawable
            gradientDrawable.setStroke(
                this@NativeSmallLongTemplateView.resources.getDimensionPixelSize(DimenResources._1dp),
                Color.parseColor(headlineColor)
            )
        }
        styles.bodyText?.let { bodyTextColor ->
            val gradientDrawable =
                nativeAdView.background.mutate() as GradientDrawable
            gradientDrawable.setColor(Color.parseColor(bodyTextColor))
        }
        // These are resource ids, so they go through setBackgroundResource rather than color
        // parsing.
        styles.headlineColor?.let { headlineColor ->
            layoutContent.setBackgroundResource(headlineColor)
        }
        styles.titleColor?.let { titleColor ->
            layoutContainer.setBackgroundResource(titleColor)
        }
        styles.backgroundDrawable?.let { backgroundDrawable ->
            tvHeadline.background = backgroundDrawable
        }
        // The safe call skips a null background, and mutate() keeps the radius change on this
        // view's own drawable.
        styles.backgroundRes?.let { backgroundRes ->
            val background = nativeAdView.background?.mutate()
            if (background is GradientDrawable) {
                // Converts dp to pixels with the display density: 10 at density 2.5 gives a 25px
                // radius.
                val radiusInPixels = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    backgroundRes.toFloat(),
                    this@NativeSmallLongTemplateView.resources.displayMetrics
                )
                background.cornerRadius = radiusInPixels
            }
        }
        // Only changes the border; a missing or non-gradient layoutCta background is left as it
        // is.
        styles.subtitle?.let { subtitle ->
            val background = layoutCta.background?.mutate()
            if (background is GradientDrawable) {
                background.setStroke(
                    this@NativeSmallLongTemplateView.resources.getDimensionPixelSize(DimenResources._1dp),
                    Color.parseColor(subtitle)
                )
            }
        }
        // Typeface and size changes can change measured sizes, so the view is redrawn and also
        // laid out again.
        invalidate()
        requestLayout()
    }

    /**
     * The text and asset views are set before nativeAdView.setNativeAd runs at the end.
     */
    override fun setNativeAd(nativeAd: NativeAd) = with(binding) {
        nativeAdView.callToActionView = tvCta

        nativeAdView.headlineView = tvHeadline
        tvHeadline.text = nativeAd.headline
        tvCta.text = nativeAd.callToAction
        // Hidden first, so an ad without an icon does not keep an earlier ad's icon on screen.
        nativeIcon.visibility = View.GONE
        val icon: NativeAd.Image? = nativeAd.icon
        if (icon != null) {
            nativeIcon.visibility = View.VISIBLE
            val context = context
            // If ContextUtils.isContextActive returns false, the icon is left visible with nothing
            // new loaded. Otherwise the icon is fetched fresh on every call with no memory or disk
            // caching, scaled by DimenResources._44dp and rounded by DimenResources._8dp.
            if (ContextUtils.isContextActive(context)) {
                // Load the ad icon with rounded corners
                Glide.with(this@NativeSmallLongTemplateView)
                    .load(icon.uri)
                    .override(resources.getDimensionPixelSize(DimenResources._44dp))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(context.resources.getDimensionPixelSize(DimenResources._8dp), 0, RoundedCornersTransformation.CornerType.ALL)))
                    .into(nativeIcon)
            }
        }
        val body = nativeAd.body
        // A null body clears tvBody's text and unregisters it as the body view.
        if (body != null) {
            tvBody.text = body
            nativeAdView.bodyView = tvBody
        } else {
            tvBody.text = null
            nativeAdView.bodyView = null
        }

        nativeAdView.setNativeAd(nativeAd)

    }

}
