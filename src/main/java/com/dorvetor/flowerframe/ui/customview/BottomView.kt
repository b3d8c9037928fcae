/*
 * Shows a horizontally scrolling row of labelled buttons, one for each Item passed to setItems,
 * with the scroll bar hidden. A tap reports that item's id through onItemClick, which is read at
 * tap time. Each call to setItems replaces the whole row.
 */
package com.dorvetor.flowerframe.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * The editors' main bar of tools (filter, text, sticker, brush, ...): one labelled button per
 * tool, reporting the tool's id.
 */
class BottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /** A tool button: its id, label and icon. */
    data class Item(val id: Int, val title: String, val iconRes: Int = 0)

    var onItemClick: ((Int) -> Unit)? = null

    private val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }

    init {
        isHorizontalScrollBarEnabled = false
        addView(row)
    }

    fun setItems(items: List<Item>) {
        row.removeAllViews()
        // 12 dp in pixels, used left and right, with half of it top and bottom; at density 3 that
        // is 36 px and 18 px.
        val padding = (12 * resources.displayMetrics.density).toInt()
        items.forEach { item ->
            row.addView(TextView(context).apply {
                text = item.title
                gravity = Gravity.CENTER
                setPadding(padding, padding / 2, padding, padding / 2)
                // An iconRes of 0, the default, means no icon, so the label stands alone.
                if (item.iconRes != 0) {
                    setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, item.iconRes), null, null)
                }
                setOnClickListener { onItemClick?.invoke(item.id) }
            })
        }
    }
}
