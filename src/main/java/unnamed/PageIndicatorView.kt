/*
 * Draws countPage circles in a row, each one dot wide with a one-dot gap, and colours the circle
 * whose index equals page as active.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.dorvetor.flowerframe.R

/** A row of dots, one per page ([countPage]); the dot of the current [page] is marked. */
class PageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var countPage = 0
        set(value) {
            field = value
            // The width depends on the count, so it needs a new measure; page changes only redraw.
            requestLayout()
            invalidate()
        }

    var page = 0
        set(value) {
            field = value
            invalidate()
        }

    private val dot = resources.getDimension(R.dimen.start_indicator_dot)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // n dots need 2n-1 dot widths. With dot 10 and 4 pages, the width is 70 px and the centres
        // are at 5, 25, 45 and 65. Zero pages give width 0.
        setMeasuredDimension((dot * (2 * countPage - 1).coerceAtLeast(0)).toInt(), dot.toInt())
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until countPage) {
            paint.color = context.getColor(if (i == page) R.color.start_indicator_active else R.color.start_indicator_inactive)
            canvas.drawCircle(dot / 2 + i * 2 * dot, dot / 2, dot / 2, paint)
        }
    }
}
