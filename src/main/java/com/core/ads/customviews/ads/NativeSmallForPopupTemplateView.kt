/*
 * Shows a Google Mobile Ads NativeAd in the small popup layout bound through
 * NativeSmallForPopupBinding. The layout is inflated lazily on the first read of binding from
 * applyStyles or setNativeAd. applyStyles maps every non-null AdViewStyle field onto a view
 * property: text colors, typefaces, text sizes, backgrounds, strokes and the corner radius of
 * nativeAdView. It finishes by asking for a redraw and a new layout. setNativeAd writes the ad
 * text, loads the icon with Glide when there is one, and registers the asset views before it binds
 * the ad.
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
import unnamed.NativeSmallForPopupBinding
import unnamed.setRatingBackground
import unnamed.visible
import unnamed.copyForView

class NativeSmallForPopupTemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseNativeTemplateView(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the layout is attached to this view when applyStyles or setNativeAd first uses it,
     * not when the view is built.
     */
    private val binding by lazy {
        val inflater = LayoutInflater.from(context)
        NativeSmallForPopupBinding.inflate(inflater, this)
    }

    init {
        init(context)
    }

    private fun init(context: Context) {
    }

    /**
     * Fields are applied in the order written, so a later field that touches the same view wins.
     * With both overlayDrawable and headlineColor set, layoutContent ends with the headlineColor
     * resource. With both overlayDrawable and backgroundDrawable set, tvHeadline ends with
     * backgroundDrawable.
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

        // fontFamily holds a color string for the headline text, e.g. "#1A73E8"; Color.parseColor
        // throws IllegalArgumentException on an unknown format, as it does for the other string
        // colors here.
        styles.fontFamily?.let { fontFamily ->
            tvHeadline.setTextColor(Color.parseColor(fontFamily))
        }
        // Unlike the string colors, textColor goes to setTextColor with no parsing.
        styles.textColor?.let { textColor ->
            tvCta.setTextColor(textColor)
        }

        styles.ctaText?.let { ctaTextColor ->
            tvBody.setTextColor(Color.parseColor(ctaTextColor))
        }

        // Both sizes are in sp and only used when above zero; a titleSize of 16 makes a 16sp
        // headline, while 0 keeps the size from the layout.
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
        // The cast requires nativeAdView to have a GradientDrawable background. mutate() gives
        // this view its own drawable state, so the stroke does not change other views built from
        // the same resource.
        styles.headline?.let { headlineColor ->
            val gradientDrawable =
                nativeAdView.background.mutate() as GradientDrawable
            gradientDrawable.setStroke(
                this@NativeSmallForPopupTemplateView.resources.getDimensionPixelSize(DimenResources._1dp),
                Color.parseColor(headlineColor)
            )
        }
        // Fills the same mutated drawable that holds the headline stroke, so both can apply
        // together.
        styles.bodyText?.let { bodyTextColor ->
            val gradientDrawable =
                nativeAdView.background.mutate() as GradientDrawable
            gradientDrawable.setColor(Color.parseColor(bodyTextColor))
        }
        // Both values are drawable or color resource ids, passed to setBackgroundResource.
        styles.headlineColor?.let { headlineColor ->
            layoutContent.setBackgroundResource(headlineColor)
        }
        styles.titleColor?.let { titleColor ->
            layoutContainer.setBackgroundResource(titleColor)
        }
        styles.backgroundDrawable?.let { backgroundDrawable ->
            tvHeadline.background = backgroundDrawable
        }
        styles.backgroundRes?.let { backgroundRes ->
            val background = nativeAdView.background
            // Only a GradientDrawable has a corner radius to set; any other background is skipped.
            if (background is GradientDrawable) {
                // backgroundRes is read as dp and converted with the display density: 8 at density
                // 3.0 gives a 24px radius.
                val radiusInPixels = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    backgroundRes.toFloat(),
                    this@NativeSmallForPopupTemplateView.resources.displayMetrics
                )
                background.cornerRadius = radiusInPixels
            }
        }
        // Does nothing if layoutCta has no background or its background is not a GradientDrawable.
        styles.subtitle?.let { subtitle ->
            val background = layoutCta.background?.mutate()
            if (background is GradientDrawable) {
                background.setStroke(
                    this@NativeSmallForPopupTemplateView.resources.getDimensionPixelSize(DimenResources._1dp),
                    Color.parseColor(subtitle)
                )
            }
        }
        // Font and size changes can change measurements, so the view is invalidated and a new
        // layout is requested.
        invalidate()
        requestLayout()
    }

    /**
     * nativeAdView.setNativeAd runs at the end, after the CTA, headline and body views are set.
     */
    override fun setNativeAd(nativeAd: NativeAd) = with(binding) {
        // Set the call to action view
        nativeAdView.callToActionView = tvCta

        // Set the headline view and text
        nativeAdView.headlineView = tvHeadline
        // A null headline or callToAction is shown as empty text.
        tvHeadline.text = nativeAd.headline
        tvCta.text = nativeAd.callToAction

        // Initially hide the native icon view
        nativeIcon.visibility = View.GONE

        // Load the ad icon if it exists
        val icon: NativeAd.Image? = nativeAd.icon
        if (icon != null) {
            nativeIcon.visibility = View.VISIBLE
            val context = context
            // If ContextUtils.isContextActive returns false, the icon stays visible but no image
            // is loaded. Both Glide caches are turned off, so each call fetches the icon again,
            // sized by DimenResources._44dp and rounded on all corners by DimenResources._8dp.
            if (ContextUtils.isContextActive(context)) {
                // Use Glide to load the ad icon with rounded corners
                Glide.with(this@NativeSmallForPopupTemplateView)
                    .load(icon.uri)
                    .override(resources.getDimensionPixelSize(DimenResources._44dp))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(context.resources.getDimensionPixelSize(DimenResources._8dp), 0, RoundedCornersTransformation.CornerType.ALL)))
                    .into(nativeIcon)
            }
        }

        // Set the body view if body text exists
        val body = nativeAd.body
        // With no body, tvBody is cleared and not registered with nativeAdView.
        if (body != null) {
            tvBody.text = body
            nativeAdView.bodyView = tvBody
        } else {
            tvBody.text = null
            nativeAdView.bodyView = null
        }

// Set the native ad to the native ad view
        nativeAdView.setNativeAd(nativeAd)
    }
}
