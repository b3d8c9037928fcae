/*
 * Fills its parent with a scrim colour and a centred spinner; show and hide only switch
 * visibility, and hidden means GONE, taking no space.
 */
package com.dorvetor.flowerframe.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.dorvetor.flowerframe.R

/** A dimmed overlay with a spinner that covers a screen while it loads. */
class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        setBackgroundResource(R.color.baseui_scrim)
        // Being clickable, it consumes taps so views underneath do not get them while it shows.
        isClickable = true
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }
}
