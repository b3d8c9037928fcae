package com.core.ads.customviews.ads

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import unnamed.DimenResources
import unnamed.isContextActive
import unnamed.LayoutCtaUtils
import unnamed.NativeMediumCtaRightTopBinding
import unnamed.copyForView

/**
 * NativeMediumCtaRightTopTemplateView - Native ad template view that binds a [NativeAd] and applies [AdViewStyle] styling
 */
class NativeMediumCtaRightTopTemplateView : BaseNativeTemplateView {
    /**
     * Delegates with a null AttributeSet, so every construction path runs through the constructor
     * that calls initViews.
     */
    @JvmOverloads
    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Property initializers have already run by this point, so binding holds its lazy holder.
        // initViews is empty, so nothing is inflated yet.
        initViews(context)
    }



    /**
     * The layout is inflated on the first binding.value access, which happens in the first
     * applyStyles or setNativeAd call. Every later access reuses the same binding.
     */
    private val binding = lazy {
        inflateBinding(context, this)
    }

    companion object {
        fun inflateBinding(context: Context, view: NativeMediumCtaRightTopTemplateView): NativeMediumCtaRightTopBinding {
            // The layout is inflated with this view as its parent.
            return NativeMediumCtaRightTopBinding.inflate(LayoutInflater.from(context), view)
        }
    }

    private fun initViews(context: Context) {
    }



    /**
     * Null styles and sizes of zero or less leave the current value untouched. textSize is set in
     * sp. Every string passed to Color.parseColor must be a valid color such as "#RRGGBB" or
     * "#AARRGGBB", otherwise IllegalArgumentException is thrown. The headline and bodyText steps
     * hard-cast the ad view background and throw ClassCastException if it is not a
     * GradientDrawable.
     */
    override fun applyStyles(styles: AdViewStyle) {
        // 🎨 Container background
        styles.overlayDrawable?.let { drawable ->
            binding.value.contentContainer.background = drawable
            // Later steps overwrite this one. backgroundDrawable and borderDrawable replace it on
            // headline and body, and headlineColor replaces it on contentContainer.
            binding.value.headline.background = drawable.copyForView()
            binding.value.body.background = drawable.copyForView()
        }

        // 🔤 Headline font
        styles.headlineFont?.let { typeface ->
            binding.value.headline.typeface = typeface
        }

        // 🔤 Body font
        styles.bodyFont?.let { typeface ->
            binding.value.body.typeface = typeface
        }

        // 🔤 CTA Button font
        styles.buttonFont?.let { typeface ->
            binding.value.callToAction.typeface = typeface
        }

        // 🅰️ Headline text color
        styles.fontFamily?.let { colorHex ->
            binding.value.headline.setTextColor(Color.parseColor(colorHex))
        }

        // 🅰️ Body text color
        styles.ctaText?.let { colorHex ->
            binding.value.body.setTextColor(Color.parseColor(colorHex))
        }

        // 🅾️ CTA text color
        styles.textColor?.let { colorInt ->
            binding.value.callToAction.setTextColor(colorInt)
        }

        // 🅾️ CTA text size (from cornerSize)
        styles.cornerSize.takeIf { it > 0 }?.let { sizeValue ->
            binding.value.callToAction.textSize = sizeValue
        }

        // 🅾️ Headline text size
        styles.titleSize.takeIf { it > 0 }?.let { sizeValue ->
            binding.value.headline.textSize = sizeValue
        }

        // 🅾️ Body text size
        styles.bodySize.takeIf { it > 0 }?.let { sizeValue ->
            binding.value.body.textSize = sizeValue
        }

        // ✅ CTA layout styling from a color string
        styles.title?.let { colorHex ->
            val layoutCta: FrameLayout = binding.value.layoutCta

            // Runs before the ratingColor step, so when both are set the int value is applied to
            // layoutCta last.
            LayoutCtaUtils.setCtaColor(layoutCta, colorHex)
        }
        
        // ✅ CTA layout styling from an int value
        styles.ratingColor?.let { colorRes ->
            val layoutCta: FrameLayout = binding.value.layoutCta
            LayoutCtaUtils.setCtaResource(layoutCta, colorRes)
        }
        
        // ✅ Ad view border color (1dp stroke)
        styles.headline?.let { colorHex ->
            val backgroundDrawable = binding.value.nativeAdView.background?.mutate()
            (backgroundDrawable as GradientDrawable).setStroke(
                resources.getDimensionPixelSize(DimenResources._1dp),
                Color.parseColor(colorHex)
            )
        }

        // ✅ Ad view background color
        styles.bodyText?.let { colorHex ->
            val backgroundDrawable = binding.value.nativeAdView.background?.mutate()
            (backgroundDrawable as GradientDrawable).setColor(Color.parseColor(colorHex))
        }


        // ✅ Container background resource ID
        styles.headlineColor?.let { resId ->
            binding.value.contentContainer.setBackgroundResource(resId)
        }

        // ✅ Background container resource ID
        styles.titleColor?.let { resId ->
            binding.value.backgroundContainer.setBackgroundResource(resId)
        }

        // ✅ Headline background drawable
        styles.backgroundDrawable?.let { drawable ->
            binding.value.headline.background = drawable
        }

        // ✅ Body background drawable
        styles.borderDrawable?.let { drawable ->
            binding.value.body.background = drawable
        }

        // ✅ Ad view corner radius (dp)
        styles.backgroundRes?.let { cornerDp ->
            val backgroundDrawable = binding.value.nativeAdView.background?.mutate()
            // Here a background that is not a GradientDrawable is skipped instead of failing a
            // cast.
            if (backgroundDrawable is GradientDrawable) {
                // Converts dp to px using the screen density, for example 12dp at density 2.75
                // gives 33px.
                val cornerRadiusPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    cornerDp.toFloat(),
                    resources.displayMetrics
                )
                // One radius is applied to all four corners.
                backgroundDrawable.cornerRadius = cornerRadiusPx
            }
        }

        // ✅ CTA border color (subtitle)
        styles.subtitle?.let { colorHex ->
            val layoutBackground = (binding.value.layoutCta.background?.mutate() as? GradientDrawable)
            // With as?, no stroke is drawn when layoutCta's background is not a GradientDrawable.
            // The stroke width is 1dp converted to pixels.
            layoutBackground?.setStroke(
                resources.getDimensionPixelSize(DimenResources._1dp),
                Color.parseColor(colorHex)
            )
        }
        

        // Font and size changes affect measurement, so a layout pass is requested as well as a
        // redraw.
        invalidate()
        requestLayout()
    }


    /**
     * Asset views are registered before nativeAdView.setNativeAd, which the Google Mobile Ads SDK
     * needs to track clicks and impressions on them.
     */
    override fun setNativeAd(nativeAd: NativeAd) {
        // Register asset views
        binding.value.nativeAdView.callToActionView = binding.value.callToAction
        binding.value.nativeAdView.headlineView = binding.value.headline
        binding.value.nativeAdView.mediaView = binding.value.mediaView
        
        // Set headline
        binding.value.headline.text = nativeAd.headline
        
        // Set call to action
        binding.value.callToAction.text = nativeAd.callToAction

        // Reset first, so a reused view hides the previous icon when the new ad has none.
        binding.value.icon.visibility = View.GONE

        // Icon is shown only when the ad provides one
        nativeAd.icon?.let { icon ->
            binding.value.icon.visibility = View.VISIBLE

            // The icon is drawn with 8dp-rounded corners on all sides. The load is skipped when
            // the hosting activity is finishing or destroyed, and runs without a size override.
            if (context.isContextActive) {
            Glide.with(this)
                .load(icon.uri)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCornersTransformation(
                            context.resources.getDimensionPixelSize(DimenResources._8dp),
                            0, RoundedCornersTransformation.CornerType.ALL
                        )
                    )
                )
                .into(binding.value.icon)
            }
        }

        // Set body text (optional)
        binding.value.body.text = null
        binding.value.nativeAdView.bodyView = null
        nativeAd.body?.let { body ->
            binding.value.body.text = body
            // bodyView is registered only when the ad has body text.
            binding.value.nativeAdView.bodyView = binding.value.body
        }

        // Bind the NativeAd to the ad view
        binding.value.nativeAdView.setNativeAd(nativeAd)
    }
}
