/*
 * A ShimmerFrameLayout sized like AspectRatioFrameLayout: its height is the width times ratio,
 * taken from the AspectRatioShimmerLayout_ratio attribute, or 1.0 if that is absent.
 */
package com.core.ads.customviews.view

import android.content.Context
import android.util.AttributeSet
import com.facebook.shimmer.ShimmerFrameLayout
import com.dorvetor.flowerframe.R

class AspectRatioShimmerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ShimmerFrameLayout(context, attrs, defStyleAttr) {
    var ratio = 1.0f

    init {
        val values = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioShimmerLayout, 0, 0)
        ratio = values.getFloat(R.styleable.AspectRatioShimmerLayout_AspectRatioShimmerLayout_ratio, 1.0f)
        // Recycling returns the TypedArray to the framework's pool once ratio is read.
        values.recycle()
    }

    // Height is forced to the measured width multiplied by the ratio.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, a width of 300 px with ratio 1.5 forces the height to exactly 450 px,
        // whatever height the parent asked for.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((MeasureSpec.getSize(widthMeasureSpec) * ratio).toInt(), MeasureSpec.EXACTLY))
    }
}
