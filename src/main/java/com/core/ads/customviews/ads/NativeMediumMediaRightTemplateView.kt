/*
 * Renders a Google Mobile Ads NativeAd into an inflated layout with a headline, body,
 * call-to-action button, icon and media view, and restyles that layout from an AdViewStyle.
 * applyStyles and setNativeAd both go through the lazily created binding, so whichever runs first
 * inflates the layout into this view. applyStyles applies each non-null style field in a fixed
 * order, so a later field that touches the same view replaces an earlier one. setNativeAd fills
 * the text, starts the icon load and registers asset views with adView before handing it the ad.
 */
package com.core.ads.customviews.ads

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.core.graphics.toColorInt
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.nativead.NativeAd
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import unnamed.DimenResources
import unnamed.NativeMediumMediaRightBinding
import unnamed.isContextActive
import unnamed.setBackgroundColor
import unnamed.setBackgroundColorRes
import unnamed.copyForView

class NativeMediumMediaRightTemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseNativeTemplateView(context, attrs, defStyleAttr) {
    /**
     * Inflated into this view on first access rather than at construction, and every later access
     * returns the same views.
     */
    private val binding by lazy {
        NativeMediumMediaRightBinding.inflate(LayoutInflater.from(context), this)
    }

    init {
        setup(context)
    }

    private fun setup(context: Context) {
    }

    override fun applyStyles(styles: AdViewStyle) {
        // The container gets the drawable itself, while headline and body get what copyForView
        // returns for it.
        styles.overlayDrawable?.let { drawable ->
            binding.container.background = drawable
            binding.headlineView.background = drawable.copyForView()
            binding.bodyView.background = drawable.copyForView()
        }
        styles.headlineFont?.let {
            binding.headlineView.typeface = it
        }
        styles.bodyFont?.let {
            binding.bodyView.typeface = it
        }
        styles.buttonFont?.let {
            binding.ctaButton.typeface = it
        }
        // fontFamily is read as a color string here: toColorInt parses it (for example "#FF0000")
        // into the headline text color, and an unparsable string throws IllegalArgumentException.
        styles.fontFamily?.let {
            binding.headlineView.setTextColor(it.toColorInt())
        }
        styles.ctaText?.let {
            binding.bodyView.setTextColor(it.toColorInt())
        }
        styles.textColor?.let { color ->
            binding.ctaButton.setTextColor(color)
        }
        // The textSize setter takes sp, so a cornerSize of 14f gives 14 sp button text, while 0f
        // or a negative value keeps the layout's size.
        styles.cornerSize.let {
            if (it > 0f) {
                binding.ctaButton.textSize = it
            }
        }
        // Same positive-only rule: titleSize sizes the headline and bodySize the body.
        styles.titleSize.let {
            if (it > 0f) {
                binding.headlineView.textSize = it
            }
        }
        styles.bodySize.let {
            if (it > 0f) {
                binding.bodyView.textSize = it
            }
        }
        // title and then ratingColor both set layoutCta's background, so when both are present
        // ratingColor, applied last, wins.
        styles.title?.let {
            binding.layoutCta.setBackgroundColor(it)
        }
        styles.ratingColor?.let { color ->
            binding.layoutCta.setBackgroundColorRes(color)
        }
        // Requires adView's background to be a GradientDrawable or the cast throws; mutate() lets
        // this stroke and the fill below change only this view's drawable, not other users of the
        // same resource.
        styles.headline?.let {
            (binding.adView.background.mutate() as GradientDrawable).setStroke(
                resources.getDimensionPixelSize(DimenResources._1dp), it.toColorInt(),
            )
        }
        styles.bodyText?.let {
            (binding.adView.background.mutate() as GradientDrawable).setColor(it.toColorInt())
        }
        // Used as a drawable resource id; it replaces the container background set from
        // overlayDrawable above.
        styles.headlineColor?.let {
            binding.container.setBackgroundResource(it)
        }
        styles.titleColor?.let {
            binding.backgroundView.setBackgroundResource(it)
        }
        // These replace the headline and body backgrounds set from overlayDrawable.
        styles.backgroundDrawable?.let {
            binding.headlineView.background = it
        }
        styles.borderDrawable?.let {
            binding.bodyView.background = it
        }
        // A radius in dp converted to px: 12 at density 2.0 gives 24 px; a background that is not
        // a GradientDrawable is left unchanged.
        styles.backgroundRes?.let { radiusDp ->
            val drawable = binding.adView.background
            if (drawable is GradientDrawable) {
                val radius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    radiusDp.toFloat(),
                    resources.displayMetrics,
                )
                drawable.cornerRadius = radius
            }
        }
        // Strokes whatever background title or ratingColor left on layoutCta; the safe cast skips
        // the stroke when that background is null or not a GradientDrawable.
        styles.subtitle?.let {
            (binding.layoutCta.background?.mutate() as? GradientDrawable)?.setStroke(
                resources.getDimensionPixelSize(DimenResources._1dp), Color.parseColor(it),
            )
        }
        // Typeface and text size changes can alter measured size, so a layout pass is requested as
        // well as a redraw.
        invalidate()
        requestLayout()
    }

    /**
     * The call-to-action, headline and media views are registered before adView.setNativeAd, so
     * that final call sees the complete set of asset views.
     */
    override fun setNativeAd(nativeAd: NativeAd) {
        binding.apply {
            adView.callToActionView = ctaButton
            adView.headlineView = headlineView
            adView.mediaView = mediaView
            headlineView.text = nativeAd.headline
            ctaButton.text = nativeAd.callToAction
            // Hidden first, so an ad without an icon leaves the view hidden.
            iconView.visibility = GONE

            val icon = nativeAd.icon
            if (icon != null) {
                // Made visible even when an inactive context makes the load below be skipped.
                iconView.visibility = VISIBLE
                if (context.isContextActive) {
                    // Loads a 36 dp square icon, rounds all corners by 8 dp with no margin and
                    // bypasses both Glide caches, so each bind fetches the image again.
                    Glide.with(this@NativeMediumMediaRightTemplateView)
                        .load(icon.uri)
                        .override(resources.getDimensionPixelSize(DimenResources._36dp))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(
                            RequestOptions.bitmapTransform(
                                RoundedCornersTransformation(
                                    context.resources.getDimensionPixelSize(DimenResources._8dp),
                                    0,
                                    RoundedCornersTransformation.CornerType.ALL
                                )
                            )
                        )
                        .into(iconView)
                }
            }
            val bodyText = nativeAd.body
            // With no body, the text view is cleared and is not registered as the body
            // asset.
            if (bodyText != null) {
                bodyView.text = bodyText
                adView.bodyView = bodyView
            } else {
                bodyView.text = null
                adView.bodyView = null
            }
            adView.setNativeAd(nativeAd)
        }
    }
}
