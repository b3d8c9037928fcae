/*
 * One Paint holds the current mode: a solid colour, a repeating BitmapShader, or a picture kept
 * aside and drawn centre-cropped. Every setter first calls clearContent so only one mode is
 * active, then invalidates to redraw.
 */
package com.dorvetor.flowerframe.ui.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

/**
 * The picture's background: a colour, a tiled pattern, or a (blurred) picture that fills the view.
 */
class BackgroundShaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private var picture: Bitmap? = null

    fun setBackgroundColorValue(color: Int) {
        clearContent()
        paint.color = color
        invalidate()
    }

    fun setPattern(pattern: Bitmap) {
        clearContent()
        paint.shader = BitmapShader(pattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        invalidate()
    }

    /** A picture (the photo blurred, for the blur background) cropped to fill the view. */
    fun setPicture(bitmap: Bitmap) {
        clearContent()
        picture = bitmap
        invalidate()
    }

    private fun clearContent() {
        paint.shader = null
        // Opaque white resets any earlier colour. drawBitmap uses the paint's alpha, so a leftover
        // transparent colour would hide the picture.
        paint.color = 0xFFFFFFFF.toInt()
        picture = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = picture
        if (bitmap != null) {
            // Centre crop: a 1000x500 view and a 400x400 bitmap give scale max(2.5, 1.25) = 2.5.
            // That yields a 400x200 source at top 100, stretched over the whole view.
            val scale = maxOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
            val w = width / scale
            val h = height / scale
            val left = ((bitmap.width - w) / 2).toInt()
            val top = ((bitmap.height - h) / 2).toInt()
            canvas.drawBitmap(bitmap, Rect(left, top, (left + w).toInt(), (top + h).toInt()), RectF(0f, 0f, width.toFloat(), height.toFloat()), paint)
        } else {
            // Colour or pattern: the shader, when set, tiles from the view's top-left.
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        }
    }
}
