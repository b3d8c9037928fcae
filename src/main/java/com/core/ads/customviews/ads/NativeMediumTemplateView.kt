/*
 * Binds a Google Mobile Ads NativeAd to an inflated medium layout with headline, body,
 * call-to-action, icon and media view, and restyles it from an AdViewStyle. The binding is created
 * lazily, so the first call to either applyStyles or setNativeAd inflates the layout into this
 * view. applyStyles walks the style fields in a fixed order and skips null ones, so later fields
 * aimed at the same view override earlier ones. setNativeAd fills the text, loads the icon and
 * registers asset views on adView, calling adView.setNativeAd last.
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
import unnamed.NativeMediumBinding
import unnamed.isContextActive
import unnamed.setBackgroundColor
import unnamed.setBackgroundColorRes
import unnamed.copyForView

class NativeMediumTemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseNativeTemplateView(context, attrs, defStyleAttr) {
    /**
     * Inflated into this view on first access; every later access reuses the same views.
     */
    private val binding by lazy {
        NativeMediumBinding.inflate(LayoutInflater.from(context), this)
    }

    init {
        setup(context)
    }

    private fun setup(context: Context) {
    }

    override fun applyStyles(styles: AdViewStyle) {
        // The container takes the drawable directly, while headline and body take what copyForView
        // returns.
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

        // A color string such as "#336699" becomes the headline text color; toColorInt throws
        // IllegalArgumentException for a string it cannot parse.
        styles.fontFamily?.let {
            binding.headlineView.setTextColor(it.toColorInt())
        }
       // ctaText is likewise parsed as a color, here for the body text.
       styles.ctaText?.let {
           binding.bodyView.setTextColor(it.toColorInt())
       }
        styles.textColor?.let { color ->
            binding.ctaButton.setTextColor(color)
        }
        // Sizes go through the sp-based textSize setter and only when positive: 16f gives 16 sp,
        // while 0f keeps the layout's size.
        styles.cornerSize.let {
            if (it > 0) {
                binding.ctaButton.textSize = it
            }
        }
        styles.titleSize.let {
            if (it > 0) {
                binding.headlineView.textSize = it
            }
        }
        styles.bodySize.let {
            if (it > 0) {
                binding.bodyView.textSize = it
            }
        }
        // When both title and ratingColor are set, ratingColor runs second and decides layoutCta's
        // background.
        styles.title?.let {
            binding.layoutCta.setBackgroundColor(it)
        }
        styles.ratingColor?.let { color ->
            binding.layoutCta.setBackgroundColorRes(color)
        }
        // The cast throws unless adView's background is a GradientDrawable; mutate() keeps this
        // stroke and the fill below from reaching other views that share the drawable resource.
        styles.headline?.let {
            (binding.adView.background.mutate() as GradientDrawable).setStroke(
                resources.getDimensionPixelSize(DimenResources._1dp), it.toColorInt()
            )
        }
       styles.bodyText?.let {
           (binding.adView.background.mutate() as GradientDrawable).setColor(it.toColorInt())
       }

        // headlineColor is a drawable resource id and overrides the container background from
        // overlayDrawable.
        styles.headlineColor?.let {
            binding.container.setBackgroundResource(it)
        }
      styles.titleColor?.let {
          binding.backgroundView.setBackgroundResource(it)
      }
        // backgroundDrawable and borderDrawable override the overlayDrawable results on headline
        // and body.
        styles.backgroundDrawable?.let {
            binding.headlineView.background = it
        }
        styles.borderDrawable?.let {
            binding.bodyView.background = it
        }
        // dp to px: a radius of 8 at density 3.0 becomes 24 px; a background that is not a
        // GradientDrawable is not changed.
        styles.backgroundRes?.let { radiusDp ->
            val drawable = binding.adView.background
            if (drawable is GradientDrawable) {
                val radiusPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    radiusDp.toFloat(),
                    resources.displayMetrics
                )
                drawable.cornerRadius = radiusPx
            }
        }
        // The stroke goes on whatever background title or ratingColor left; a null or non-gradient
        // background skips it through the safe cast.
        styles.subtitle?.let {
            (binding.layoutCta.background?.mutate() as? GradientDrawable)
                ?.setStroke(resources.getDimensionPixelSize(DimenResources._1dp), Color.parseColor(it))
        }
        // Font and size changes can change measurement, so layout is requested along with the
        // redraw.
        invalidate()
        requestLayout()
    }


    /**
     * Asset views are registered with adView before adView.setNativeAd, so that call sees every
     * one of them.
     */
    override fun setNativeAd(nativeAd: NativeAd) {
        binding.apply {
            adView.callToActionView = ctaButton
            adView.headlineView = headlineView
            adView.mediaView = mediaView
            headlineView.text = nativeAd.headline
            ctaButton.text = nativeAd.callToAction
            // Starts hidden so an ad with no icon keeps it hidden.
            iconView.visibility = GONE

            val icon = nativeAd.icon
            if (icon != null) {
                // Visible as soon as an icon exists, even if the inactive-context check below
                // skips the load.
                iconView.visibility = VISIBLE
                if (context.isContextActive) {
                    // Loads a 44 dp square icon with 8 dp rounded corners and no memory or disk
                    // caching, so every bind refetches it.
                    Glide.with(this@NativeMediumTemplateView)
                        .load(icon.uri)
                        .override(resources.getDimensionPixelSize(DimenResources._44dp))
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
            // A null body clears bodyView's text and unregisters it.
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
