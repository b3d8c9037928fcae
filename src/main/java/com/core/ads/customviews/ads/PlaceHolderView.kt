/*
 * Hosts one shimmer placeholder inflated from a layout id, replacing any earlier one, and starts
 * its animation on request.
 */
package com.core.ads.customviews.ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout

class PlaceHolderView : FrameLayout {
    private var shimmerLayout: ShimmerFrameLayout? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    fun startShimmer() {
        // Does nothing until setPlaceHolder has run.
        shimmerLayout?.startShimmer()
    }

    fun setPlaceHolder(layoutId: Int) {
        // Inflated without attaching so the root keeps the layout params from its XML; a root that
        // is not a ShimmerFrameLayout throws.
        val shimmerContainer = LayoutInflater.from(context).inflate(layoutId, this, false)
        if (shimmerContainer !is ShimmerFrameLayout) {
            throw RuntimeException("Layout must be a ShimmerFrameLayout")
        }

        shimmerLayout = shimmerContainer
        removeAllViews()
        // Falls back to match-parent width and wrap-content height.
        val layoutParams = shimmerLayout?.layoutParams ?: LayoutParams(-1, -2)
        addView(shimmerLayout, layoutParams)
    }
}
