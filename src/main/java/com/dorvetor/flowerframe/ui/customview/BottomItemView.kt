/*
 * Builds a horizontal bar of three children in a fixed order: a close icon button, a centred title
 * that takes the remaining width, and a done icon button. Taps on the buttons call onClose and
 * onDone. Those callbacks are read at tap time, so the host can set them after construction.
 */
package com.dorvetor.flowerframe.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorvetor.flowerframe.R

/** The bar under an open tool: close, the tool's name, done. */
class BottomItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read only when the close button is tapped; while null, a tap does nothing, and the same
     * holds for onDone.
     */
    var onClose: (() -> Unit)? = null
    var onDone: (() -> Unit)? = null

    private val title = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 48 dp in pixels, for example 144 px at density 3, used as the square size of both
        // buttons.
        val size = (48 * resources.displayMetrics.density).toInt()
        addView(button(R.drawable.panels_ic_close, R.string.panels_close) { onClose?.invoke() }, LayoutParams(size, size))
        // A width of 0 with weight 1 lets the title fill whatever the two fixed-size buttons
        // leave.
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button(R.drawable.panels_ic_done, R.string.panels_save) { onDone?.invoke() }, LayoutParams(size, size))
    }

    private fun button(icon: Int, description: Int, click: () -> Unit) = ImageView(context).apply {
        setImageResource(icon)
        scaleType = ImageView.ScaleType.CENTER
        contentDescription = context.getString(description)
        setOnClickListener { click() }
    }

    fun setTitle(text: CharSequence) {
        title.text = text
    }
}
