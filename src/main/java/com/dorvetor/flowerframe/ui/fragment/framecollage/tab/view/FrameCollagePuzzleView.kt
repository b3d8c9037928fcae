package com.dorvetor.flowerframe.ui.fragment.framecollage.tab.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The photo editor's frame collage: the collage's part images drawn over the whole view in
 * order, each part holding a photo cropped to fill it and kept where the part is opaque. A tap
 * reports the part under the finger, for the editor to put another photo in it.
 */
class FrameCollagePuzzleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var onPartClick: ((Int) -> Unit)? = null

    private val parts = ArrayList<Bitmap>()
    private val photos = HashMap<Int, Bitmap>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val photoPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    val partCount: Int
        get() = parts.size

    fun setParts(images: List<Bitmap>) {
        parts.clear()
        parts.addAll(images)
        photos.keys.retainAll { it < parts.size }
        invalidate()
    }

    fun setPhoto(index: Int, photo: Bitmap) {
        if (index !in parts.indices) return
        photos[index] = photo
        invalidate()
    }

    fun clear() {
        parts.clear()
        photos.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bounds = RectF(0f, 0f, width.toFloat(), height.toFloat())
        parts.forEachIndexed { index, part ->
            val photo = photos[index]
            if (photo == null) {
                canvas.drawBitmap(part, null, bounds, paint)
                return@forEachIndexed
            }
            val layer = canvas.saveLayer(bounds, null)
            canvas.drawBitmap(part, null, bounds, paint)
            canvas.drawBitmap(photo, cropToFill(photo), bounds, photoPaint)
            canvas.restoreToCount(layer)
        }
    }

    private fun cropToFill(photo: Bitmap): Rect {
        val scale = maxOf(width.toFloat() / photo.width, height.toFloat() / photo.height)
        val w = (width / scale).toInt()
        val h = (height / scale).toInt()
        val left = (photo.width - w) / 2
        val top = (photo.height - h) / 2
        return Rect(left, top, left + w, top + h)
    }

    /** The topmost part that is opaque at a point of the view, or -1. */
    fun partAt(x: Float, y: Float): Int {
        if (width == 0 || height == 0) return -1
        for (index in parts.indices.reversed()) {
            val part = parts[index]
            val px = (x / width * part.width).toInt().coerceIn(0, part.width - 1)
            val py = (y / height * part.height).toInt().coerceIn(0, part.height - 1)
            if (part.getPixel(px, py) ushr 24 != 0) return index
        }
        return -1
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            val index = partAt(event.x, event.y)
            if (index >= 0) onPartClick?.invoke(index)
        }
        return parts.isNotEmpty()
    }
}
