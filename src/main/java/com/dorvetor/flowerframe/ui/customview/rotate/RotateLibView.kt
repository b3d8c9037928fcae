package com.dorvetor.flowerframe.ui.customview.rotate

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.dorvetor.flowerframe.R

/** The rotate panel: turn left or right by 90°, flip horizontally or vertically. */
class RotateLibView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class Action { ROTATE_LEFT, ROTATE_RIGHT, FLIP_HORIZONTAL, FLIP_VERTICAL }

    var onAction: ((Action) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        add(R.string.panels_rotate_left, Action.ROTATE_LEFT)
        add(R.string.panels_rotate_right, Action.ROTATE_RIGHT)
        add(R.string.panels_flip_horizontal, Action.FLIP_HORIZONTAL)
        add(R.string.panels_flip_vertical, Action.FLIP_VERTICAL)
    }

    private fun add(label: Int, action: Action) {
        val padding = (12 * resources.displayMetrics.density).toInt()
        addView(TextView(context).apply {
            setText(label)
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setOnClickListener { onAction?.invoke(action) }
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }
}
