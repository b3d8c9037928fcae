package com.dorvetor.flowerframe.ui.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The colour dropper over the picture: a touch picks the picture's colour under the finger and
 * shows it in a ring there.
 */
class SelectColorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var onColorSelected: ((Int) -> Unit)? = null

    private var bitmap: Bitmap? = null
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4 * resources.displayMetrics.density
        color = Color.WHITE
    }
    private var x = -1f
    private var y = -1f

    var selectedColor = Color.TRANSPARENT
        private set

    /** The picture to pick from, drawn over the whole view. */
    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        x = -1f
        invalidate()
    }

    /**
     * Shows the dropper over [picture] (the view it covers, drawn without the dropper); each colour
     * picked goes to [onPicked] until [hide].
     */
    fun pickFrom(picture: View, onPicked: (Int) -> Unit) {
        visibility = GONE
        val bitmap = Bitmap.createBitmap(picture.width.coerceAtLeast(1), picture.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        picture.draw(Canvas(bitmap))
        setBitmap(bitmap)
        onColorSelected = onPicked
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
        onColorSelected = null
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val picture = bitmap ?: return false
        if (width == 0 || height == 0) return false
        x = event.x.coerceIn(0f, width - 1f)
        y = event.y.coerceIn(0f, height - 1f)
        val px = (x / width * picture.width).toInt().coerceIn(0, picture.width - 1)
        val py = (y / height * picture.height).toInt().coerceIn(0, picture.height - 1)
        selectedColor = picture.getPixel(px, py)
        fill.color = selectedColor
        invalidate()
        if (event.actionMasked == MotionEvent.ACTION_UP) onColorSelected?.invoke(selectedColor)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (x < 0) return
        val radius = 24 * resources.displayMetrics.density
        canvas.drawCircle(x, y, radius, fill)
        canvas.drawCircle(x, y, radius, ring)
    }
}
