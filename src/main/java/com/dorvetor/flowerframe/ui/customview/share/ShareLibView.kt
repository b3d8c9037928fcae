package com.dorvetor.flowerframe.ui.customview.share

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.dorvetor.flowerframe.R

/** The save-and-share panel of the editors: save the picture, or share it. */
class ShareLibView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    var onSave: (() -> Unit)? = null
    var onShare: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
        val padding = (12 * resources.displayMetrics.density).toInt()
        listOf(R.string.panels_save to { onSave?.invoke() }, R.string.panels_share to { onShare?.invoke() })
            .forEach { (label, click) ->
                addView(TextView(context).apply {
                    setText(label)
                    gravity = Gravity.CENTER
                    setPadding(padding, padding, padding, padding)
                    setOnClickListener { click() }
                }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
    }
}
