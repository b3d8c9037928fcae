package com.dorvetor.flowerframe.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

/** The picture-ratio panel of the collage and photo editors: reports the ratio chosen. */
class LayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    var onRatioSelected: ((width: Int, height: Int) -> Unit)? = null

    private val ratios = listOf(1 to 1, 4 to 5, 3 to 4, 2 to 3, 9 to 16, 16 to 9, 4 to 3)

    init {
        isHorizontalScrollBarEnabled = false
        val row = LinearLayout(context)
        val padding = (12 * resources.displayMetrics.density).toInt()
        ratios.forEach { (w, h) ->
            row.addView(TextView(context).apply {
                text = "$w:$h"
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
                setOnClickListener { onRatioSelected?.invoke(w, h) }
            })
        }
        addView(row)
    }
}
