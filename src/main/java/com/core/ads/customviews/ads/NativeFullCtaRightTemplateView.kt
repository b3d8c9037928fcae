/*
 * Binds a Google Mobile Ads NativeAd into an inflated layout that holds a headline, body, icon,
 * media view and a call-to-action container, with optional restyling first. applyStyles reads each
 * optional AdViewStyle field and writes it onto one bound view. It also stores showBadge in
 * lowAspectMode, which setNativeAd reads later, so styles must be applied before the ad for that
 * flag to count. setNativeAd registers the views with the NativeAdView, fills in the text, loads
 * the icon through Glide and hands the ad over. For ads whose media has a video controller, it
 * then either restyles the text as an overlay on portrait media or pads the media view past the
 * measured background height.
 */
package com.core.ads.customviews.ads

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.NativeAd
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import unnamed.NativeFullCtaRightTemplateViewBinding
import com.dorvetor.flowerframe.R
import unnamed.isContextActive
import unnamed.setBackgroundColor
import unnamed.setBackgroundColorInt
import unnamed.setMargins
import unnamed.setPadding
import unnamed.copyForView

class NativeFullCtaRightTemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseNativeTemplateView(context, attrs, defStyleAttr) {

    /**
     * Inflated on first read with this view as parent; construction never reads it, so the layout
     * appears only once applyStyles or setNativeAd runs.
     */
    private val binding by lazy {
        NativeFullCtaRightTemplateViewBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    /**
     * Copied from styles.showBadge in applyStyles; when true and the video media is taller than
     * wide, setNativeAd switches to the overlay look and adds no padding listener. Starts false.
     */
    private var lowAspectMode = false

    init {
        // The private init has an empty body, so construction sets nothing up beyond the base
        // class.
        init(context)
    }

    private fun init(context: Context) {
    }

    /**
     * Null fields and sizes of zero or less are skipped, so only supplied overrides change the
     * layout. Order matters: later steps can replace earlier ones, e.g. backgroundDrawable and
     * borderDrawable overwrite the overlay copies on headline and body.
     */
    override fun applyStyles(styles: AdViewStyle) {
        // Apply all styles from wrapper
        styles.overlayDrawable?.let { drawable ->
            binding.background.background = drawable
            // The headline and body get copies of the drawable, each with its own bounds.
            binding.headline.background = drawable.copyForView()
            binding.body.background = drawable.copyForView()
        }

        // Apply all styles from wrapper
        styles.headlineFont?.let { typeface ->
            binding.headline.typeface = typeface
        }
        styles.bodyFont?.let { typeface ->
            binding.body.typeface = typeface
        }
        styles.buttonFont?.let { typeface ->
            binding.callToAction.typeface = typeface
        }

        // fontFamily holds a color string here; Color.parseColor throws IllegalArgumentException
        // on a malformed value, which ends the rest of the styling.
        styles.fontFamily?.let { color ->
            binding.headline.setTextColor(Color.parseColor(color))
        }

        styles.ctaText?.let { color ->
            binding.body.setTextColor(Color.parseColor(color))
        }
        // textColor is turned into an Int and used directly as an ARGB color, not as a resource
        // id.
        styles.textColor?.let { color ->
            binding.callToAction.setTextColor(color.toInt())
        }
        // The TextView textSize setter takes scaled pixels (sp), so a cornerSize of 14f gives the
        // call to action 14 sp text.
        if (styles.cornerSize > 0f) {
            binding.callToAction.textSize = styles.cornerSize
        }
        if (styles.titleSize > 0f) {
            binding.headline.textSize = styles.titleSize
        }
        if (styles.bodySize > 0f) {
            binding.body.textSize = styles.bodySize
        }

        if (styles.title != null) {
            setBackgroundColor(binding.layoutCta, styles.title)
        }
        // headlineColor is used as a drawable or color resource id, so its Int value must name an
        // existing resource.
        styles.headlineColor?.let { color ->
            binding.background.setBackgroundResource(color.toInt())
        }
        // Runs after the title step on the same container, so when both are set this one is
        // applied second.
        styles.ratingColor?.let { color ->
            setBackgroundColorInt(binding.layoutCta, color.toInt())
        }
        // Needs the background view to already hold a GradientDrawable, possibly the
        // overlayDrawable set above; otherwise the cast throws. mutate keeps the stroke from
        // reaching other users of the same drawable state.
        styles.headline?.let { strokeColor ->
            val background = binding.background.background.mutate() as GradientDrawable

            background.setStroke(
                resources.getDimensionPixelSize(R.dimen._1dp),
                Color.parseColor(strokeColor)
            ) // width + color
        }
        styles.bodyText?.let { color ->
            setBackgroundColor(binding.background, color)
        }

        // Unlike the other color strings, a malformed value here does not throw; runCatching falls
        // back to white.
        styles.descriptionText?.let { color ->
            val colorInt = runCatching { color.toColorInt() }.getOrElse { Color.WHITE }
            binding.nativeAdView.setBackgroundColor(colorInt)
        }

        // titleColor is also treated as a resource id, this time for the content layout.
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
        // Only stored here; it takes effect in the next setNativeAd call.
        styles.showBadge?.let {
            lowAspectMode = it
        }
        // backgroundRes is a corner radius in dp; for example, 12 on a display with density 2.0
        // becomes 24 px. Backgrounds that are not GradientDrawable are left unchanged.
        styles.backgroundRes?.let { cornerDp ->
            val bg = binding.nativeAdView.background?.mutate()
            if (bg is GradientDrawable) {
                val radiusPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,   // convert from dp
                    cornerDp.toFloat(),            // value in dp
                    resources.displayMetrics
                )
                bg.cornerRadius = radiusPx
            }
        }
        // Draws a stroke of the _1dp dimension around the call-to-action container in the subtitle
        // color, but only when that background is a GradientDrawable.
        styles.subtitle?.let { color ->
            val bg = binding.layoutCta.background?.mutate()
            if (bg is GradientDrawable) {
                bg.setStroke(
                    resources.getDimensionPixelSize(R.dimen._1dp),
                    Color.parseColor(color)
                )
            }
        }
        // Redraws for the color and drawable changes and remeasures, because text sizes may have
        // changed.
        invalidate()
        requestLayout()
    }

    /**
     * Views are registered before the ad is handed to the NativeAdView, so that the SDK links
     * clicks and the media to them.
     */
    override fun setNativeAd(nativeAd: NativeAd) {
        // Link views with the NativeAdView
        binding.nativeAdView.callToActionView = binding.callToAction
        binding.nativeAdView.headlineView = binding.headline
        binding.nativeAdView.mediaView = binding.mediaView

        // FIT_CENTER shows the whole image inside the media view without cropping.
        binding.mediaView.setImageScaleType(ImageView.ScaleType.FIT_CENTER)

        // Set native ad content
        binding.headline.text = nativeAd.headline
        binding.callToAction.text = nativeAd.callToAction

        // Handle icon visibility and loading
        binding.icon.isVisible = false
        // The icon becomes visible whenever the ad has one, while the Glide load below starts only
        // if the context is still active.
        val icon = nativeAd.icon
        icon?.let {
            binding.icon.isVisible = true
            if (getContext().isContextActive) {
                // Requested at the _44dp size, bypassing Glide's memory and disk caches, with
                // every corner rounded by the _8dp radius and no margin.
                Glide.with(this)
                    .load(it.uri)
                    .override(resources.getDimensionPixelSize(R.dimen._44dp))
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
        }

        // Handle body content
        binding.body.text = null
        // Resetting both text and bodyView keeps a reused view from showing or registering the
        // previous ad's body when the new ad has none.
        binding.nativeAdView.bodyView = null
        val body = nativeAd.body
        body?.let {
            binding.body.text = it
            binding.nativeAdView.bodyView = binding.body
        }

        // Assign the ad to NativeAdView
        binding.nativeAdView.setNativeAd(nativeAd)

        // Handle video content if available
        nativeAd.mediaContent?.let { mediaContent ->
            mediaContent.videoController?.let { videoController ->
                if (videoController.hasVideoContent()) {
                    // VideoCallback overrides nothing, so every lifecycle event falls through to
                    // the empty base methods.
                    videoController.videoLifecycleCallbacks = VideoCallback()
                }

                // Reached only when the media has a video controller. For example, an aspect ratio
                // of 0.5625 (9:16) takes the overlay branch, while 1.78 or missing media content
                // (treated as 1f) falls through to the padding listener.
                if (lowAspectMode && (nativeAd.mediaContent?.aspectRatio ?: 1f) < 1f) {
                    // Dropping side margins and the background lets the media show behind the
                    // text, and the content layout gets a rounded bottom shape instead.
                    binding.background.setMargins(l = 0, r = 0)
                    binding.background.background = null
                    binding.contentLayout.setBackgroundResource(R.drawable.gnt_rounded_bottom_corner_shape)

                    binding.headline.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.neutral_dark_primary
                        )
                    )
                    // A black shadow keeps the text readable against arbitrary video frames.
                    binding.headline.setShadowLayer(10f, 2f, 2f, Color.BLACK)
                    binding.body.setTextColor(
                        ContextCompat.getColor(
                            context, R.color.neutral_dark_primary
                        )
                    )
                    binding.body.setShadowLayer(10f, 2f, 2f, Color.BLACK)
                    // Leaves setNativeAd without adding the padding listener, so the media keeps
                    // its current bottom padding.
                    return
                }
                // Add global layout listener for padding adjustment
                binding.background.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val contentHeight = binding.background.height
                        // Until the background has a real height the listener stays attached and
                        // tries again on the next layout pass.
                        if (contentHeight <= 0) return
                        // Removed after the first measured height, so the padding is set once per
                        // ad rather than on every layout.
                        binding.background.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        // Adjust padding dynamically based on content height
                        binding.mediaView.setPadding(
                            b = contentHeight + resources.getDimensionPixelSize(R.dimen._20dp)
                        )
                    }
                })
            }
        }
    }

    /**
     * Adds nothing to VideoLifecycleCallbacks; it exists only to be attached to video controllers.
     */
    class VideoCallback : VideoController.VideoLifecycleCallbacks()
}
