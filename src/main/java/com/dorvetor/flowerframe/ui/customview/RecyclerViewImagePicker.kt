package com.dorvetor.flowerframe.ui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The picker's lists: every touch is shown to [setTouchListener]'s listener first (it decides when
 * a drag moves the panel instead), and the list scrolls only while [setCanScroll] allows it.
 */
class RecyclerViewImagePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {
    private var touchListener: View.OnTouchListener? = null
    private var canScroll = true

    fun setTouchListener(listener: View.OnTouchListener?) {
        touchListener = listener
    }

    fun setCanScroll(canScroll: Boolean) {
        this.canScroll = canScroll
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        touchListener?.onTouch(this, ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean = canScroll && super.onInterceptTouchEvent(e)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean = if (canScroll) super.onTouchEvent(e) else true
}
