package com.dorvetor.flowerframe.ui.customview.brushmodule

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import unnamed.BrushType
import unnamed.DropShadowStrokeTool
import unnamed.PaintStrokeTool
import unnamed.ShapeDescriptor
import unnamed.StrokeTool

/**
 * The drawing layer of the editors: the finger draws with the chosen brush (or erases), every
 * stroke can be undone and redone in the order it was drawn, and [getDrawing] gives the strokes
 * as a picture for the editor to keep.
 */
class BrushDrawView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /** Hears when undo or redo become possible or not. */
    var onHistoryChanged: ((canUndo: Boolean, canRedo: Boolean) -> Unit)? = null

    var isDrawingEnabled = true

    private val tools = LinkedHashMap<String, StrokeTool>()
    private val done = ArrayList<StrokeTool>()
    private val undone = ArrayList<StrokeTool>()
    private var tool: StrokeTool = toolFor(ShapeDescriptor.NORMAL, null, "normal")
    private var color = Color.RED
    private var size = 30f

    /** Picks the brush of a brush-list entry; a shape brush stamps its picture. */
    fun setBrush(type: BrushType, stamp: Bitmap? = null, key: String = type.name) {
        val kind = ShapeDescriptor.valueOf(type.name)
        tool = toolFor(kind, stamp, key)
        applyStyle()
    }

    fun setEraser() {
        tool = toolFor(ShapeDescriptor.ERASER, null, "eraser")
        applyStyle()
    }

    fun setBrushColor(color: Int) {
        this.color = color
        tool.onColorChanged(color)
    }

    /** The size from the panel's slider, 0..100. */
    fun setBrushSize(size: Float) {
        this.size = size
        tool.onWidthChanged(size)
    }

    private fun toolFor(kind: ShapeDescriptor, stamp: Bitmap?, key: String): StrokeTool =
        tools.getOrPut(key) {
            if (kind == ShapeDescriptor.DROP_SHADOW) DropShadowStrokeTool() else PaintStrokeTool(kind, stamp)
        }

    private fun applyStyle() {
        tool.onColorChanged(color)
        tool.onWidthChanged(size)
    }

    fun canUndo() = done.isNotEmpty()

    fun canRedo() = undone.isNotEmpty()

    fun undo() {
        val last = done.removeLastOrNull() ?: return
        last.undo()
        undone.add(last)
        historyChanged()
    }

    fun redo() {
        val last = undone.removeLastOrNull() ?: return
        last.redo()
        done.add(last)
        historyChanged()
    }

    fun clear() {
        tools.values.forEach { it.clear() }
        done.clear()
        undone.clear()
        historyChanged()
    }

    /** The strokes alone, on a transparent picture of the view's size. */
    fun getDrawing(): Bitmap {
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        drawStrokes(Canvas(bitmap))
        return bitmap
    }

    private fun historyChanged() {
        invalidate()
        onHistoryChanged?.invoke(canUndo(), canRedo())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawStrokes(canvas)
    }

    private fun drawStrokes(canvas: Canvas) {
        // a layer of its own, so the eraser clears strokes and not the picture below
        val layer = canvas.saveLayer(null, null)
        // stroke by stroke in the order drawn, each by its own tool, then the stroke in progress,
        // so a later stroke covers (or erases) only the strokes before it
        val drawn = HashMap<StrokeTool, Int>()
        for (stroke in if (tool.mode == 1) done else done + tool) {
            val history = stroke.history
            val index = drawn.getOrDefault(stroke, 0)
            drawn[stroke] = index + 1
            stroke.history = arrayListOf(history[index])
            stroke.drawShape(canvas)
            stroke.history = history
        }
        tool.drawOverlay(canvas)
        canvas.restoreToCount(layer)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isDrawingEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // a new stroke drops what could be redone
                tools.values.forEach { it.syncRedoStack() }
                undone.clear()
                tool.pressAt(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> tool.dragTo(event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                tool.releaseAt(event.x, event.y)
                tool.syncRedoStack()
                done.add(tool)
                historyChanged()
            }
            else -> return false
        }
        invalidate()
        return true
    }
}
