/*
 * Checks PuzzleView, the collage canvas, which is measured and laid out straight to 400 × 400
 * without a window. A template from TemplateLayoutFactory plus bitmaps gives one controller per
 * cell. Dragging a photo from one cell into another swaps their bitmaps and selects the cell it
 * was dropped on; setBorders shrinks the cells by the outer border and half the inner border.
 * After a pinch ends, the finger left on the photo moves it by its own further movement. Synthetic
 * MotionEvents are passed straight to onTouchEvent.
 */
package com.xiaopo.flying.puzzle.view.collage

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.TemplateLayoutFactory

@RunWith(RobolectricTestRunner::class)
class PuzzleViewTest {
    /**
     * Builds a single-pointer event with equal down and event times and no meta state.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    /**
     * The getter fetches the application context again on every access.
     */
    private val context: Application get() = ApplicationProvider.getApplicationContext()

    /** A collage canvas laid out at 400 x 400. */
    private fun laidOut() = PuzzleView(context).apply {
        measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        layout(0, 0, 400, 400)
    }

    @Test
    fun dragOntoAnotherCellSwapsThePhotosAndBordersShrinkTheCells() {
        val view = laidOut()
        val first = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        val second = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888)
        // Two photos, style 1: left and right halves.
        view.setPuzzleLayout(TemplateLayoutFactory.create(context, 2, 1), listOf(first, second))
        assertEquals(2, view.controllers.size)
        // In the two-cell style the right-hand cell holds (300, 200).
        assertTrue(view.controllers[1].containsPoint(300f, 200f))

        // The drag goes down in the left cell, moves across the middle to (300, 200) in the right
        // cell and is released there.
        touch(view, MotionEvent.ACTION_DOWN, 100f, 200f)
        touch(view, MotionEvent.ACTION_MOVE, 200f, 200f)
        touch(view, MotionEvent.ACTION_MOVE, 300f, 200f)
        touch(view, MotionEvent.ACTION_UP, 300f, 200f)
        assertSame(second, view.controllers[0].bitmap)
        assertSame(first, view.controllers[1].bitmap)
        // After the drop, the selection moves to the cell the photo was dropped on.
        assertEquals(1, view.selectedIndex)

        view.setBorders(outer = 10f, inner = 20f, corner = 0f)
        // The left cell starts after the outer border (10) plus half the inner border (20 / 2 =
        // 10), which gives 20.
        assertEquals(10f + 10f, view.controllers[0].area.bounds.left)
        // (400 - 2 * 10 outer) / 2, less half the inner border on each side.
        assertEquals(170f, view.controllers[0].area.width, 0.01f)
    }

    /** An event of two fingers at (x0, y), (x1, y). */
    private fun twoFingers(view: View, action: Int, x0: Float, x1: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // The two pointers get ids 0 and 1, so the second one can be named by its index in the
        // action.
        val properties = Array(2) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = arrayOf(x0, x1).map { MotionEvent.PointerCoords().apply { x = it; this.y = y } }.toTypedArray()
        // This obtain overload takes the pointer count, properties and coordinates, then zero meta
        // state, zero button state, a precision of 1 on both axes, and zero device, edge flags,
        // source and flags.
        view.onTouchEvent(MotionEvent.obtain(now, now, action, 2, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    @Test
    fun aFingerLeftOnThePhotoAfterAPinchDragsItFromWhereItIs() {
        val view = laidOut()
        view.setPuzzleLayout(TemplateLayoutFactory.create(context, 1, 0), listOf(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)))
        // This puts pointer index 1 into the action's pointer-index bits, so POINTER_DOWN and
        // POINTER_UP refer to the second finger.
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT

        touch(view, MotionEvent.ACTION_DOWN, 100f, 200f)
        twoFingers(view, MotionEvent.ACTION_POINTER_DOWN or second, 100f, 300f, 200f)
        // both fingers move right together: the photo keeps its scale
        twoFingers(view, MotionEvent.ACTION_MOVE, 150f, 350f, 200f)
        // The second finger lifts while the first stays at x = 150.
        twoFingers(view, MotionEvent.ACTION_POINTER_UP or second, 150f, 350f, 200f)
        // MTRANS_X is the x translation held in the photo's matrix.
        val before = FloatArray(9).also { view.controllers[0].matrix.getValues(it) }[Matrix.MTRANS_X]
        touch(view, MotionEvent.ACTION_MOVE, 160f, 200f)
        val after = FloatArray(9).also { view.controllers[0].matrix.getValues(it) }[Matrix.MTRANS_X]
        // The remaining finger moves from 150 to 160, so the photo moves by 10: the drag continues
        // from where that finger is, not from where it first went down at 100.
        assertEquals(10f, after - before, 0.01f)
    }
}
