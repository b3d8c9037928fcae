package com.xiaopo.flying.puzzle.view.frame

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.dorvetor.flowerframe.api.model.frame.DataCoordinates
import unnamed.FrameImageController
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * The frame canvas: the frame image fitted into the view, with one photo cell under each of its
 * holes. A tap picks a cell; one finger moves its photo, two fingers scale and rotate it; the
 * picked cell's photo can be flipped, rotated or replaced.
 */
class PuzzleFrameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var frameBitmap: Bitmap? = null
    private var coordinates: List<DataCoordinates> = emptyList()
    private val frameMatrix = Matrix()
    /** The matrix the cells' holes were last placed with (new holes start in the frame's pixels). */
    private val placedMatrix = Matrix()
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    val controllers = mutableListOf<FrameImageController>()
    var selected: FrameImageController? = null
        private set
    var onCellSelected: ((Int) -> Unit)? = null

    private var lastX = 0f
    private var lastY = 0f
    private var lastSpan = 0f
    private var lastAngle = 0f

    /** Shows the frame with its holes, each an empty cell. */
    fun setFrame(frame: Bitmap, holes: List<DataCoordinates>) {
        frameBitmap = frame
        coordinates = holes
        controllers.clear()
        holes.forEach { controllers.add(FrameImageController(context, FrameArea(it.data, it.center))) }
        placedMatrix.reset()
        selected = null
        layoutFrame()
    }

    /** Puts the photos into the cells in order; a cell with no photo stays empty. */
    fun setImages(bitmaps: List<Bitmap>) {
        controllers.zip(bitmaps).forEach { (cell, bitmap) -> replaceImage(cell, bitmap) }
        invalidate()
    }

    fun replaceImage(cell: FrameImageController, bitmap: Bitmap?) {
        cell.matrix.reset()
        cell.setBitmap(bitmap)
        cell.applyRotation(true, null)
        invalidate()
    }

    fun flipHorizontally() = selected?.let { it.flipHorizontally(); invalidate() }

    fun flipVertically() = selected?.let { it.flipVertically(); invalidate() }

    fun rotateSelected(degrees: Float) = selected?.let { it.rotateBy(degrees); invalidate() }

    /** Drops the pick, so the canvas draws no selection mark (before it is saved). */
    fun clearSelection() {
        selected = null
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutFrame()
    }

    /**
     * Fits the frame image into the view and places every hole on it; each photo moves and scales
     * with its hole, so what the user did to it (position, scale, rotation, flips) stays.
     */
    private fun layoutFrame() {
        val frame = frameBitmap ?: return
        if (width == 0 || height == 0) return
        frameMatrix.setRectToRect(
            RectF(0f, 0f, frame.width.toFloat(), frame.height.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        val change = Matrix().also { placedMatrix.invert(it) }
        change.postConcat(frameMatrix)
        placedMatrix.set(frameMatrix)
        controllers.forEach { cell ->
            cell.frameArea.place(frameMatrix)
            if (cell.bitmap != null) {
                cell.matrix.postConcat(change)
                // The scale limits follow the hole's new size.
                cell.fitToFrame(null)
            }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        controllers.forEach { it.drawImage(canvas) }
        frameBitmap?.let { canvas.drawBitmap(it, frameMatrix, framePaint) }
        controllers.forEach { it.drawOverlay(canvas) }
        selected?.takeIf { it.bitmap != null }?.drawCrosshair(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val index = controllers.indexOfFirst { it.containsPoint(event.x, event.y) }
                selected = controllers.getOrNull(index)
                if (index >= 0) onCellSelected?.invoke(index)
                lastX = event.x
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                lastSpan = span(event)
                lastAngle = angle(event)
            }
            MotionEvent.ACTION_MOVE -> selected?.let { cell ->
                if (event.pointerCount >= 2) {
                    val span = span(event)
                    val angle = angle(event)
                    val px = (event.getX(0) + event.getX(1)) / 2
                    val py = (event.getY(0) + event.getY(1)) / 2
                    if (lastSpan > 0f) cell.applyScale(span / lastSpan, span / lastSpan, px, py)
                    cell.postRotate(angle - lastAngle, px, py)
                    lastSpan = span
                    lastAngle = angle
                } else {
                    cell.translateBy(event.x - lastX, event.y - lastY)
                    lastX = event.x
                    lastY = event.y
                }
                invalidate()
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // The finger left down carries on moving the photo from where it is.
                val stay = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(stay)
                lastY = event.getY(stay)
                lastSpan = 0f
            }
        }
        return true
    }

    private fun span(event: MotionEvent) = hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))

    private fun angle(event: MotionEvent) =
        Math.toDegrees(atan2((event.getY(1) - event.getY(0)).toDouble(), (event.getX(1) - event.getX(0)).toDouble())).toFloat()
}
