/*
 * Holds two rows in one vertical column that scrolls as a whole. Layout thumbnails sit on top and
 * are filled by setLayouts; below them is a fixed row of seven ratio labels, built once at
 * construction. A tap on a thumbnail reports its position in the list last passed to setLayouts. A
 * tap on a ratio reports its width and height parts. Each thumbnail is a CellsDrawable that turns
 * the layout's photo-area ratios into rectangles within the drawable's bounds.
 */
package com.dorvetor.flowerframe.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import unnamed.PuzzleLayout

/**
 * The layout panel of the collage and photo editors: the layouts it is given (each drawn as its
 * cells) and the picture ratios; reports the layout or ratio chosen.
 */
class LayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    var onRatioSelected: ((width: Int, height: Int) -> Unit)? = null
    var onLayoutSelected: ((index: Int) -> Unit)? = null

    /**
     * Width-to-height pairs in display order; each becomes a label such as "4:5" and reports the
     * pair as given.
     */
    private val ratios = listOf(1 to 1, 4 to 5, 3 to 4, 2 to 3, 9 to 16, 16 to 9, 4 to 3)
    private val layoutRow = LinearLayout(context)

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
        // layoutRow is added first, so it sits above the ratio row, and both rows go in one column
        // because a HorizontalScrollView holds a single child.
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(layoutRow)
            addView(row)
        })
    }

    /** Shows these layouts (built, in their list order) for choosing. */
    fun setLayouts(layouts: List<PuzzleLayout>) {
        // Old thumbnails are dropped, so each call replaces the previous set rather than adding to
        // it.
        layoutRow.removeAllViews()
        val size = (48 * resources.displayMetrics.density).toInt()
        val padding = size / 8
        // The reported index is the position in this list, so the host must map it back to the
        // same list it passed.
        layouts.forEachIndexed { index, layout ->
            layoutRow.addView(ImageView(context).apply {
                setImageDrawable(CellsDrawable(layout))
                setPadding(padding, padding, padding, padding)
                setOnClickListener { onLayoutSelected?.invoke(index) }
            }, LinearLayout.LayoutParams(size, size))
        }
    }

    /** A layout's cells, in grey on its bounds. */
    private class CellsDrawable(private val layout: PuzzleLayout) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }
        private val cell = RectF()

        override fun draw(canvas: Canvas) {
            val b = bounds
            // The inset is 1/24 of the bounds' width and is taken off every cell edge. For bounds
            // 96 px wide it is 4 px, so two touching areas show an 8 px gap between them.
            val gap = b.width() / 24f
            layout.photoAreas.forEach {
                // Each ratio maps to pixels as the bounds' start plus the ratio times the bounds'
                // size. For example, leftRatio 0.5 on 96 px bounds starting at 0 gives 48, then 52
                // after the gap.
                cell.set(b.left + it.leftRatio * b.width() + gap, b.top + it.topRatio * b.height() + gap,
                    b.left + it.rightRatio * b.width() - gap, b.top + it.bottomRatio * b.height() - gap)
                canvas.drawRect(cell, paint)
            }
        }

        override fun setAlpha(alpha: Int) { paint.alpha = alpha }
        override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
