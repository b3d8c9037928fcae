/*
 * Shows a Google Mobile Ads NativeAd in a small layout with headline, body, call-to-action and
 * icon, but registers no media view, and restyles it from an AdViewStyle. The lazily created
 * binding is inflated into this view by whichever of applyStyles or setNativeAd runs first.
 * applyStyles handles a smaller set of style fields than the medium templates, with no body font,
 * body size or border drawable, and overlayDrawable reaches only the container and headline.
 * Fields are applied in order, so later ones that hit the same view replace earlier ones.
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
import unnamed.isContextActive
import unnamed.NativeSmallCtaRightBinding
import unnamed.setBackgroundColor
import unnamed.setBackgroundColorRes
import unnamed.copyForView

class NativeSmallCtaRightTemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseNativeTemplateView(context, attrs, defStyleAttr) {

    /**
     * Created on first access and kept for the life of the view.
     */
    private val binding by lazy {
        NativeSmallCtaRightBinding.inflate(LayoutInflater.from(context), this)
    }

    init {
        setup(context)
    }

    private fun setup(context: Context) {
    }

    override fun applyStyles(styles: AdViewStyle) {
        // The container takes the drawable itself and the headline takes what copyForView returns.
        styles.overlayDrawable?.let { drawable ->
            binding.container.background = drawable
            binding.headlineView.background = drawable.copyForView()
        }
        styles.headlineFont?.let {
            binding.headlineView.typeface = it
        }
        styles.buttonFont?.let {
            binding.ctaButton.typeface = it
        }
        // The string is parsed as a color (for example "#202020") into the headline text color; an
        // unparsable value makes toColorInt throw.
        styles.fontFamily?.let {
            binding.headlineView.setTextColor(it.toColorInt())
        }
        // ctaText colors the body text, even though no body font or size is applied in this
        // template.
        styles.ctaText?.let {
            binding.bodyView.setTextColor(it.toColorInt())
        }
        styles.textColor?.let { color ->
            binding.ctaButton.setTextColor(color)
        }
        // Only positive sizes apply, in sp: 12f gives 12 sp button text, while 0f leaves it as
        // laid out.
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
        // ratingColor is applied after title, so it decides layoutCta's background when both are
        // set.
        styles.title?.let {
            binding.layoutCta.setBackgroundColor(it)
        }
        styles.ratingColor?.let { color ->
            binding.layoutCta.setBackgroundColorRes(color)
        }
        // Throws unless adView's background is a GradientDrawable; mutate() keeps this stroke and
        // the fill below local to this view's drawable.
        styles.headline?.let {
            (binding.adView.background.mutate() as GradientDrawable).setStroke(
                resources.getDimensionPixelSize(DimenResources._1dp), it.toColorInt()
            )
        }
        styles.bodyText?.let {
            (binding.adView.background.mutate() as GradientDrawable).setColor(it.toColorInt())
        }

        // Resource ids; headlineColor overrides the container background set from overlayDrawable.
        styles.headlineColor?.let {
            binding.container.setBackgroundResource(it)
        }
        styles.titleColor?.let {
            binding.backgroundView.setBackgroundResource(it)
        }
        // Overrides the headline background set from overlayDrawable.
        styles.backgroundDrawable?.let {
            binding.headlineView.background = it
        }
        // dp to px: 10 at density 2.5 becomes 25 px; a background that is not a GradientDrawable
        // is left as is.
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
        // Strokes whatever background title or ratingColor left; if it is null or not a
        // GradientDrawable, the safe cast skips the stroke.
        styles.subtitle?.let {
            (binding.layoutCta.background?.mutate() as? GradientDrawable)
                ?.setStroke(resources.getDimensionPixelSize(DimenResources._1dp), Color.parseColor(it))
        }
        // Style changes can alter measured size, so layout is requested along with the redraw.
        invalidate()
        requestLayout()
    }

    /**
     * Only the call-to-action, headline and, when present, body are registered, all before
     * adView.setNativeAd.
     */
    override fun setNativeAd(nativeAd: NativeAd) {
        binding.apply {
            adView.callToActionView = ctaButton
            adView.headlineView = headlineView
            headlineView.text = nativeAd.headline
            ctaButton.text = nativeAd.callToAction
            // Hidden first, so it stays hidden unless the check below passes.
            iconView.visibility = GONE

            val icon = nativeAd.icon
            // Unlike the medium templates, the icon is shown only when the load can actually
            // start.
            if (icon != null && context.isContextActive) {
                iconView.visibility = VISIBLE
                // This load runs only while the host is active and has no size override. It uses 8 dp corners
                // and skips both Glide caches.
                Glide.with(this@NativeSmallCtaRightTemplateView)
                    .load(icon.uri)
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
            val bodyText = nativeAd.body
            // Without a body, bodyView is cleared and is not registered.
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
