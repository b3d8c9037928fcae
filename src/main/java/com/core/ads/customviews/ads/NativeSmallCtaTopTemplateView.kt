/*
 * Shows a Google Mobile Ads NativeAd in a small layout bound through NativeSmallCtaTopBinding,
 * with a call-to-action, a headline, an optional body and an optional icon. The binding is lazy,
 * so the layout is only inflated when applyStyles or setNativeAd first reads it. applyStyles
 * restyles the bound views from whichever AdViewStyle fields are set. setNativeAd fills in the ad
 * text, loads the icon through Glide and registers the asset views before passing the ad to
 * nativeAdView. Neither call relies on the other having run first.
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
import unnamed.NativeSmallCtaTopBinding
import unnamed.setRatingBackground
import unnamed.visible
import unnamed.copyForView

class NativeSmallCtaTopTemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseNativeTemplateView(context, attrs, defStyleAttr) {

    /**
     * Inflated into this view on first access; init() does nothing, so constructing the view does
     * not inflate the layout.
     */
    private val binding by lazy {
        val inflater = LayoutInflater.from(context)
        NativeSmallCtaTopBinding.inflate(inflater, this)
    }

    init {
        init(context)
    }

    private fun init(context: Context) {

    }

    /**
     * Each style is applied only when its field is non-null, or positive for the two sizes, so
     * unset fields keep the layout defaults. Later steps win over earlier ones: headlineColor
     * replaces the background that overlayDrawable gave layoutContent, and backgroundDrawable
     * replaces the headline background set from overlayDrawable.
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

        // The fontFamily string is parsed as the headline text color, e.g. "#FF0000" gives opaque
        // red. Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
        // the same holds for every parsed field below.
        styles.fontFamily?.let { fontFamily ->
            tvHeadline.setTextColor(Color.parseColor(fontFamily))
        }
        // textColor goes to setTextColor as it is, without string parsing.
        styles.textColor?.let { textColor ->
            tvCta.setTextColor(textColor)
        }
        styles.ctaText?.let { ctaTextColor ->
            tvBody.setTextColor(Color.parseColor(ctaTextColor))
        }
        val cornerSize = styles.cornerSize
        // TextView.textSize is in sp, so a cornerSize of 14 gives a 14sp CTA label; zero or a
        // negative value keeps the layout size.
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
        // Needs the nativeAdView background to be a GradientDrawable; mutate() keeps the new
        // stroke from reaching other views built from the same drawable resource.
        styles.headline?.let { headlineColor ->
            val gradientDrawable =
                nativeAdView.background.mutate() as GradientDrawable
            gradientDrawable.setStroke(
                this@NativeSmallCtaTopTemplateView.resources.getDimensionPixelSize(DimenResources._1dp),
                Color.parseColor(headlineColor)
            )
        }
        styles.bodyText?.let { bodyTextColor ->
            val gradientDrawable =
                nativeAdView.background.mutate() as GradientDrawable
            gradientDrawable.setColor(Color.parseColor(bodyTextColor))
        }
        // headlineColor and titleColor are resource ids for setBackgroundResource, not color
        // strings.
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
            // Other background types are left unchanged.
            if (background is GradientDrawable) {
                // dp are multiplied by the screen density, so a backgroundRes of 12 at density 2.0
                // gives a 24px corner radius.
                val radiusInPixels = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    backgroundRes.toFloat(),
                    this@NativeSmallCtaTopTemplateView.resources.displayMetrics
                )
                background.cornerRadius = radiusInPixels
            }
        }
        styles.subtitle?.let { subtitle ->
            val background = layoutCta.background?.mutate()
            if (background is GradientDrawable) {
                background.setStroke(
                    this@NativeSmallCtaTopTemplateView.resources.getDimensionPixelSize(DimenResources._1dp),
                    Color.parseColor(subtitle)
                )
            }
        }


        // Typeface and text size changes can change measured sizes, so the view is redrawn and
        // also laid out again.
        invalidate()
        requestLayout()
    }

    /**
     * The asset views are registered and filled first, and nativeAdView.setNativeAd runs last so
     * it sees every view assigned here.
     */
    override fun setNativeAd(nativeAd: NativeAd) = with(binding) {
        nativeAdView.callToActionView = tvCta

        nativeAdView.headlineView = tvHeadline
        tvHeadline.text = nativeAd.headline
        tvCta.text = nativeAd.callToAction
        // Hiding the icon first means an ad without an icon does not show the icon of an earlier
        // ad.
        nativeIcon.visibility = View.GONE
        val icon: NativeAd.Image? = nativeAd.icon
        if (icon != null) {
            nativeIcon.visibility = View.VISIBLE
            val context = context
            // If ContextUtils.isContextActive returns false, no request is made and nativeIcon
            // stays visible with its earlier content. Otherwise both Glide caches are skipped, so
            // the icon is fetched on every call, sized by DimenResources._44dp and rounded on all
            // corners by DimenResources._8dp.
            if (ContextUtils.isContextActive(context)) {
                // Load the ad icon with rounded corners
                Glide.with(this@NativeSmallCtaTopTemplateView)
                    .load(icon.uri)
                    .override(resources.getDimensionPixelSize(DimenResources._44dp))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(context.resources.getDimensionPixelSize(DimenResources._8dp), 0, RoundedCornersTransformation.CornerType.ALL)))
                    .into(nativeIcon)
            }
        }
        // A missing body empties tvBody and unregisters it, so text from an earlier ad does not
        // stay on screen.
        val body = nativeAd.body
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
