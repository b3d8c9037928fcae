package com.core.gscore.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image button of the toolbars: shows an icon over the theme's borderless ripple, so a tap is
 * seen.
 */
class RippleImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        val value = TypedValue()
        if (context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, value, true)) {
            setBackgroundResource(value.resourceId)
        }
        isClickable = true
    }

    fun setIconRippleRes(res: Int) {
        setImageResource(res)
    }
}
