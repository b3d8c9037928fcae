/*
 * A FrameLayout whose height follows its width times ratio, read from the
 * AspectRatioFrameLayout_ratio attribute with 1.0 as the default.
 */
package com.core.ads.customviews.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dorvetor.flowerframe.R

class AspectRatioFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    var ratio = 1.0f

    init {
        val values = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioFrameLayout, 0, 0)
        ratio = values.getFloat(R.styleable.AspectRatioFrameLayout_AspectRatioFrameLayout_ratio, 1.0f)
        values.recycle()
    }

    // Height is forced to the measured width multiplied by the ratio.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The incoming height spec is ignored: a width of 400 px with ratio 0.5 gives exactly 200
        // px. Changing ratio does not request a layout by itself.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((MeasureSpec.getSize(widthMeasureSpec) * ratio).toInt(), MeasureSpec.EXACTLY))
    }
}
