/*
 * Fills a compact native ad layout from a NativeAd and restyles it from an AdViewStyle. Both
 * applyStyles and setNativeAd work on the same bound child views. setNativeAd registers the
 * headline, call-to-action and body views with the NativeAdView before handing it the ad, and
 * loads the icon through Glide. applyStyles only changes properties whose style value is non-null
 * or above zero, then redraws and re-measures.
 */
package com.core.ads.customviews.ads

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import unnamed.ContextUtils
import unnamed.DimenResources
import unnamed.NativeSmallTemplateBinding
import unnamed.setTextColor
import unnamed.setTypeAndPlaceholder
import unnamed.copyForView

class NativeSmallTemplateView  : BaseNativeTemplateView {
    
    /**
     * Lazy, so the layout is inflated into this view once, on the first access from either method.
     */
    private val binding by lazy {
        inflateBinding(context, this@NativeSmallTemplateView)
    } 
    
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        initViews(context)
    } 
    
    
    private fun initViews(context: Context) { 
       
    } 
    
      override fun applyStyles(styles: AdViewStyle) {
            styles.overlayDrawable?.let {
                binding.overLay.background = it
                binding.primaryView.background = it.copyForView()
            }
            styles.headlineFont?.let { font ->
                binding.primaryView.typeface = font
            }
            styles.buttonFont?.let { font ->
                binding.ctaCore.typeface = font
            }
            // fontFamily is read as a color string for the headline here; Color.parseColor throws
            // IllegalArgumentException for text it cannot parse, as do the parseColor calls below.
            styles.fontFamily?.let {
                binding.primaryView.setTextColor(Color.parseColor(it))
            }
            styles.textColor?.let {
                binding.ctaCore.setTextColor(it)
            }
            styles.ctaText?.let {
                binding.secondaryView.setTextColor(Color.parseColor(it))
            }
            // cornerSize and titleSize are applied as text sizes in sp only when above zero, so
            // zero or less keeps the layout's own size.
            if (styles.cornerSize > 0f) {
                binding.ctaCore.textSize = styles.cornerSize
            }
            if (styles.titleSize > 0f) {
                binding.primaryView.textSize = styles.titleSize
            }
            styles.title?.let {
                binding.layoutCta.setTypeAndPlaceholder(it)
            }
            styles.ratingColor?.let {
                binding.layoutCta.setTextColor(it)
            }
            styles.headline?.let {
                // mutate() keeps this change from reaching other views that share the background's
                // constant state; this hard cast needs a GradientDrawable background, unlike the
                // safe casts further down.
                val drawable = binding.nativeAdView.background.mutate() as GradientDrawable
                drawable.setStroke(resources.getDimensionPixelSize(DimenResources._1dp), Color.parseColor(it))
            }
            styles.bodyText?.let {
                val drawable = binding.nativeAdView.background.mutate() as GradientDrawable
                drawable.setColor(Color.parseColor(it))
            }
    
            styles.headlineColor?.let {
                binding.overLay.setBackgroundResource(it)
            }
            styles.titleColor?.let {
                binding.ctaTitle.setBackgroundResource(it)
            }
            styles.backgroundDrawable?.let {
                binding.primaryView.background = it
            }
            // backgroundRes is applied as a corner radius in dp, e.g. 12 at density 2.0 gives 24
            // px; a non-GradientDrawable background is left alone.
            styles.backgroundRes?.let {
                (binding.nativeAdView.background?.mutate() as? GradientDrawable)?.let { drawable ->
                    drawable.cornerRadius = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        it.toFloat(),
                        resources.displayMetrics
                    )
                }
            }
    
            styles.subtitle?.let {
                (binding.layoutCta.background?.mutate() as? GradientDrawable)?.setStroke(resources.getDimensionPixelSize(DimenResources._1dp), Color.parseColor(it))
            }
    
            // Redraw and re-measure so the color, font and size changes show at once.
            invalidate()
            requestLayout()
        }
    
    override fun setNativeAd(nativeAd: NativeAd) {
        // Asset views are assigned before NativeAdView.setNativeAd so the SDK binds them to this
        // ad.
        binding.nativeAdView.callToActionView = binding.ctaCore
        binding.nativeAdView.headlineView = binding.primaryView
        binding.primaryView.text = nativeAd.headline
        binding.ctaCore.text = nativeAd.callToAction
        // Hidden first, so an ad without an icon does not show the previous ad's image.
        binding.icon.visibility = GONE
        val icon = nativeAd.icon
        if (icon != null) {
            binding.icon.visibility = VISIBLE
            if(ContextUtils.isContextActive(context)){
                // Loaded at a fixed 44dp size with no memory or disk caching and 8dp rounded
                // corners, and only when ContextUtils.isContextActive returns true.
                Glide.with(this).load(icon.uri).override(resources.getDimensionPixelSize(DimenResources._44dp)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(context.resources.getDimensionPixelSize(DimenResources._8dp), 0, RoundedCornersTransformation.CornerType.ALL)))
                    .into(binding.icon)
            }
    
        }
        val body = nativeAd.body
        if (body != null) {
            binding.secondaryView.text = body
            binding.nativeAdView.bodyView = binding.secondaryView
        } else {
            // Clearing both keeps a previous ad's body text and registration off this ad.
            binding.secondaryView.text = null
            binding.nativeAdView.bodyView = null
        }
        binding.nativeAdView.setNativeAd(nativeAd)
    } 
    
    companion object{ 
        fun inflateBinding(context: Context, view: NativeSmallTemplateView) : NativeSmallTemplateBinding {
            return NativeSmallTemplateBinding.inflate(LayoutInflater.from(context), view)
        }
    } 
     
}
