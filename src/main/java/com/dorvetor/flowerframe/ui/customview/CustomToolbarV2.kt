package com.dorvetor.flowerframe.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import com.dorvetor.flowerframe.R
import unnamed.CustomToolbarV2Binding

/**
 * The photo picker's toolbar: back, the album's title with an arrow that opens or closes the album
 * list, and Next. "Up" means the album list is closed (the photos show).
 */
class CustomToolbarV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    abstract class OnToolbarListener {
        /** The album list is to close ([isShow] true: the photos show) or open. */
        open fun onToggle(isShow: Boolean) {}
        open fun onRightClick(ibRight: View) {}
        open fun onBackClick(ibBack: View) {}
    }

    val binding = CustomToolbarV2Binding.inflate(LayoutInflater.from(context), this)
    private var listener: OnToolbarListener? = null
    private var up = true

    init {
        binding.ibBack.setOnClickListener { listener?.onBackClick(it) }
        binding.ibRight.setOnClickListener { listener?.onRightClick(it) }
        binding.tvTitle.setOnClickListener { toggle() }
        binding.imageUpDown.setOnClickListener { toggle() }
        setUp(true)
    }

    fun setOnToolbarListener(listener: OnToolbarListener?) {
        this.listener = listener
    }

    fun setTextTitle(title: String?) {
        binding.tvTitle.text = title
    }

    fun isUp(): Boolean = up

    fun setUp(up: Boolean) {
        this.up = up
        binding.imageUpDown.setImageResource(if (up) R.drawable.icon_down else R.drawable.icon_up)
    }

    private fun toggle() {
        setUp(!up)
        listener?.onToggle(up)
    }

    /** Closes the album list when it is open. */
    fun collapse() {
        if (!up) toggle()
    }

    /** A drag of the picker's panel (passed on by its host) closes the album list. */
    fun handleScrollEvent(event: MotionEvent) {
        if (event.actionMasked == MotionEvent.ACTION_MOVE) collapse()
    }

    fun handleTouchEvent(event: MotionEvent) {
        if (event.actionMasked == MotionEvent.ACTION_UP) collapse()
    }
}
