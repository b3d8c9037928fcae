package com.core.gscore.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A container whose height follows its width by a ratio (list cells of frames, fonts and text
 * presets, sized to their picture).
 */
class AspectRatioLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var heightToWidth = 0f

    /** Height = width × [ratio]. */
    fun setHeightToWidth(ratio: Float) {
        heightToWidth = ratio
        requestLayout()
    }

    /** Width = height × [ratio], that is height = width ÷ [ratio]. */
    fun setWidthToHeight(ratio: Float) {
        setHeightToWidth(if (ratio > 0f) 1f / ratio else 0f)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (heightToWidth <= 0f) return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = (width * heightToWidth).toInt()
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }
}
