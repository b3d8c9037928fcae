/*
 * Binds a NativeAd into a lazily inflated layout with headline, body, call-to-action, icon and
 * media views, and restyles those views from an AdViewStyle. Inflation happens on the first read
 * of binding.value, from applyStyles or setNativeAd. applyStyles applies only the fields that are
 * set, in an order where later steps overwrite backgrounds set by earlier ones, and then requests
 * a redraw and layout. setNativeAd clears the optional icon and body, fills the text and icon, and
 * binds the ad to the NativeAdView last.
 */
package com.core.ads.customviews.ads

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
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
import unnamed.LayoutCtaUtils
import unnamed.NativeMediumMediaLeftBinding
import unnamed.copyForView

/**
 * NativeMediumMediaLeftTemplateView - Native ad template view that binds a [NativeAd] and applies [AdViewStyle] styling
 */
class NativeMediumMediaLeftTemplateView : BaseNativeTemplateView {
    /**
     * Delegates with no attributes and a default style of 0.
     */
    @JvmOverloads
    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        initViews(context)
    }


    
    /**
     * Built once, after the base constructor, and shared by every later read.
     */
    private val binding = lazy {
        inflateBinding(context, this)
    }
    
    companion object {
        fun inflateBinding(context: Context, view: NativeMediumMediaLeftTemplateView): NativeMediumMediaLeftBinding {
            return NativeMediumMediaLeftBinding.inflate(LayoutInflater.from(context), view)
        }
    }
    
    private fun initViews(context: Context) {
    }
    


    /**
     * Lint's suggestion to use KTX helpers instead of calls such as Color.parseColor is suppressed
     * here. Each color string must be in a form parseColor accepts, such as "#RRGGBB", or
     * parseColor throws.
     */
    @SuppressLint("UseKtx")
    override fun applyStyles(styles: AdViewStyle) {
        // contentContainer gets this drawable itself, while headline and body each get a
        // copyForView() result. headlineColor, backgroundDrawable and borderDrawable below replace
        // these when they are set.
        styles.overlayDrawable?.let { drawable ->
            binding.value.contentContainer.background = drawable
            binding.value.headline.background = drawable.copyForView()
            binding.value.body.background = drawable.copyForView()
        }

        // Headline font
        styles.headlineFont?.let { binding.value.headline.typeface = it }

        // Body font
        styles.bodyFont?.let { binding.value.body.typeface = it }

        // CTA Button font
        styles.buttonFont?.let { binding.value.callToAction.typeface = it }

        // Headline text color
        styles.fontFamily?.let { binding.value.headline.setTextColor(Color.parseColor(it)) }

        // Body text color
        styles.ctaText?.let { binding.value.body.setTextColor(Color.parseColor(it)) }

        // CTA text color
        styles.textColor?.let { binding.value.callToAction.setTextColor(it) }

        // CTA text size
        styles.cornerSize.takeIf { it > 0 }?.let { binding.value.callToAction.textSize = it }

        // Sizes of zero or below are skipped. TextView.textSize takes scaled pixels, so 16f gives
        // 16sp text.
        styles.titleSize.takeIf { it > 0 }?.let { binding.value.headline.textSize = it }
        styles.bodySize.takeIf { it > 0 }?.let { binding.value.body.textSize = it }

        // CTA layout styling from a color string
        styles.title?.let { LayoutCtaUtils.setCtaColor(binding.value.layoutCta, it) }

        // CTA layout styling from an int value
        styles.ratingColor?.let { LayoutCtaUtils.setCtaResource(binding.value.layoutCta, it) }

        // Ad view border color (1dp stroke)
        styles.headline?.let {
            (binding.value.nativeAdView.background.mutate() as android.graphics.drawable.GradientDrawable).setStroke(
                resources.getDimensionPixelSize(DimenResources._1dp), Color.parseColor(it)
            )
        }

        // Ad view background color
        styles.bodyText?.let {
            (binding.value.nativeAdView.background.mutate() as android.graphics.drawable.GradientDrawable).setColor(
                Color.parseColor(it)
            )
        }


        // A resource ID here replaces the contentContainer background that the overlayDrawable
        // step set above.
        styles.headlineColor?.let {
            binding.value.contentContainer.setBackgroundResource(it)
        }
        styles.titleColor?.let {
            binding.value.backgroundContainer.setBackgroundResource(it)
        }


        styles.backgroundDrawable?.let { binding.value.headline.background = it }
        styles.borderDrawable?.let { binding.value.body.background = it }

        // Corner radius
        styles.backgroundRes?.let { cornerDp ->
            val backgroundDrawable = binding.value.nativeAdView.background?.mutate()
            // The border and background-color steps above cast the background without a check, so
            // they need a non-null GradientDrawable. This step instead checks the type and skips
            // any other background.
            if (backgroundDrawable is android.graphics.drawable.GradientDrawable) {
                // For example, 16 dp at density 3.0 gives a 48 px corner radius.
                val cornerRadiusPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    cornerDp.toFloat(),
                    resources.displayMetrics
                )
                backgroundDrawable.cornerRadius = cornerRadiusPx
            }
        }

        // CTA border color
        styles.subtitle?.let {
            (binding.value.layoutCta.background?.mutate() as? android.graphics.drawable.GradientDrawable)?.setStroke(
                resources.getDimensionPixelSize(DimenResources._1dp), Color.parseColor(it)
            )
        }


        // Fonts, sizes and backgrounds may have changed, so the view is redrawn and re-measured.
        invalidate()
        requestLayout()
    }
    
    /**
     * Asset views are registered and filled before nativeAdView.setNativeAd, because the Google
     * Mobile Ads SDK hooks click and impression handling onto the views registered at that call.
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

        // Hidden first so a reused view does not keep the previous ad's icon when this ad has
        // none.
        binding.value.icon.visibility = View.GONE

        // Icon is shown when the ad provides one; it is loaded only while the context is usable
        nativeAd.icon?.let { icon ->
            binding.value.icon.visibility = View.VISIBLE
            // When this check fails, the icon stays visible but no new image is requested.
            if (ContextUtils.isContextActive(context)) {
                // With the memory cache skipped and disk caching off, each bind fetches the icon
                // again. A single override size sets both dimensions, so the icon is decoded as a
                // square of the _36dp dimension and then rounded on all corners with the _8dp
                // radius.
                Glide.with(this).load(icon.uri)
                    .override(resources.getDimensionPixelSize(DimenResources._36dp))
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCornersTransformation(
                                context.resources.getDimensionPixelSize(DimenResources._8dp),
                                0, RoundedCornersTransformation.CornerType.ALL
                            )
                        )
                    ).into(binding.value.icon)
            }
        }

        // Reset first, so a reused view drops the previous body when the new ad has none.
        binding.value.body.text = null
        // When the ad has no body, bodyView stays null, so the SDK gets no empty text view as the
        // body asset.
        binding.value.nativeAdView.bodyView = null

        // Set body text (optional)
        nativeAd.body?.let { body ->
            binding.value.body.text = body
            binding.value.nativeAdView.bodyView = binding.value.body
        }

        // Bind the NativeAd to the ad view
        binding.value.nativeAdView.setNativeAd(nativeAd)
    }
}
