/*
 * Tests the editors' tool panels outside any activity. The cases are a BrushDrawView stroke with
 * undo, redo and eraser, a DrawableSticker dragged and deleted in a StickerView, and view models
 * listing a sticker category and background options. Views are measured and laid out at 400 x 400
 * by hand and fed synthetic MotionEvents, so touch coordinates are view pixels. The data tests
 * clear FrameDatabase and sync it from the server before building their view model. That server is
 * started once for the class in the companion object and stopped after the last test.
 */
package unnamed

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.api.ServiceGenerator
import com.dorvetor.flowerframe.ui.customview.brushmodule.BrushDrawView
import com.xiaopo.flying.sticker.data.DrawableSticker
import com.xiaopo.flying.sticker.data.StickerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The editors' tool panels: drawing, stickers on the picture, a sticker category's list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ToolPanelsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Exact 400 x 400 specs give the view a fixed size before any touch arrives; a view never
     * measured and laid out has zero width and height.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 400)
    }

    /**
     * Down time and event time are both the current uptime and the meta state is 0; the event is
     * recycled after dispatch because MotionEvent.obtain takes it from a shared pool.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    /**
     * Counts non-transparent pixels on a 4-pixel grid, 100 x 100 = 10,000 samples for a 400 x 400
     * drawing; the exact equalities below compare counts taken on this same grid.
     */
    private fun Bitmap.painted() = (0 until width step 4).sumOf { x -> (0 until height step 4).count { y -> Color.alpha(getPixel(x, y)) != 0 } }

    @Test
    fun aBrushStrokeDrawsAndUndoRedoTakeItAwayAndBack() {
        val view = BrushDrawView(app)
        layOut(view)
        view.setBrush(BrushType.NORMAL)
        view.setBrushSize(40f)
        touch(view, MotionEvent.ACTION_DOWN, 50f, 200f)
        touch(view, MotionEvent.ACTION_MOVE, 200f, 200f)
        touch(view, MotionEvent.ACTION_UP, 350f, 200f)
        // drawn is the reference count of the horizontal 40-pixel stroke at y = 200; redo and the
        // repeated stroke must reproduce it exactly.
        val drawn = view.getDrawing().painted()
        assertTrue(drawn > 0)

        view.undo()
        // Undo leaves no sampled pixel painted, and the stroke stays available for redo.
        assertEquals(0, view.getDrawing().painted())
        assertTrue(view.canRedo())

        view.redo()
        assertEquals(drawn, view.getDrawing().painted())
        // the eraser stroke over it clears part of the drawing
        view.setEraser()
        // This vertical eraser stroke at x = 200, from y 150 to 250, crosses the painted band, so
        // some sampled pixels become transparent.
        touch(view, MotionEvent.ACTION_DOWN, 200f, 150f)
        touch(view, MotionEvent.ACTION_UP, 200f, 250f)
        assertTrue(view.getDrawing().painted() < drawn)
        // the same brush drawn again over the erased spot covers it
        view.setBrush(BrushType.NORMAL)
        touch(view, MotionEvent.ACTION_DOWN, 50f, 200f)
        touch(view, MotionEvent.ACTION_MOVE, 200f, 200f)
        touch(view, MotionEvent.ACTION_UP, 350f, 200f)
        // Equality holds because the eraser only cleared pixels inside the first stroke and the
        // identical stroke paints them again.
        assertEquals(drawn, view.getDrawing().painted())
    }

    @Test
    fun aStickerAddedToTheViewMovesAndDeletes() {
        val view = StickerView(app)
        layOut(view)
        val sticker = DrawableSticker(BitmapDrawable(app.resources, Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)), "blue")
        view.addSticker(sticker)
        val start = sticker.mappedCenterPoint

        // The drag starts on the sticker's centre so the down event hits the sticker and the move
        // carries it along.
        touch(view, MotionEvent.ACTION_DOWN, start.x, start.y)
        touch(view, MotionEvent.ACTION_MOVE, start.x + 60f, start.y + 30f)
        touch(view, MotionEvent.ACTION_UP, start.x + 60f, start.y + 30f)
        // The centre must move by exactly the 60, 30 drag offset within half a pixel, so the move
        // only translated the sticker.
        assertEquals(start.x + 60f, sticker.mappedCenterPoint.x, 0.5f)
        assertEquals(start.y + 30f, sticker.mappedCenterPoint.y, 0.5f)

        // the delete handle sits on the sticker's first corner
        val corner = sticker.mappedBound
        // A single down event on that corner removes the sticker; no up event is needed.
        touch(view, MotionEvent.ACTION_DOWN, corner.left, corner.top)
        assertEquals(0, view.stickerCount)
        assertFalse(view.stickers.contains(sticker))
    }

    @Test
    fun theStickerCategoryListsItsStickersAfterSyncingThem() {
        resetPreferencesStore()
        goOnline(app)
        FrameDatabase.init(app)
        val db = FrameDatabase.getInstance()
        runBlocking(Dispatchers.IO) {
            db.clearAllTables()
            // Both syncs run on the IO dispatcher inside runBlocking, so the tables are filled
            // before the view model is created; refreshAll runs before the sticker sync.
            FrameDataSync.refreshAll(app, ServiceGenerator.getApiService(), db) {}
            StickerSync.syncStickerVersionInBackground(app, ServiceGenerator.getApiService(), db)
        }
        val viewModel = StickerCategoryViewModel(app)
        viewModel.loadCategory("blossoms")
        viewModel.loadCategoryAndAds()

        // Polls until loading has finished and all four of the category's stickers are present.
        waitFor { viewModel.loadCompleted().value == true && viewModel.stickersLiveData.value?.size == 4 }
        val stickers = viewModel.stickersLiveData.value!!
        assertTrue(stickers.all { it.stickerCategoryId == "blossoms" })
        // Comparing the list with its own descending sorted copy fails on any other order.
        assertEquals(stickers.map { it.stickerId }.sortedDescending(), stickers.map { it.stickerId })
    }

    @Test
    fun theBackgroundListOffersItsKindsAndAPacksPictures() {
        resetPreferencesStore()
        goOnline(app)
        FrameDatabase.init(app)
        val db = FrameDatabase.getInstance()
        runBlocking(Dispatchers.IO) {
            db.clearAllTables()
            FrameDataSync.refreshAll(app, ServiceGenerator.getApiService(), db) {}
        }
        val viewModel = BackgroundViewModel2(app)
        viewModel.refreshData(false)
        // Waits for four distinct types; several items can share a type, but there must be exactly
        // one blur entry.
        waitFor { viewModel.backgrounds.map { it.type }.toSet().size == 4 }
        // blur, the picker, colours and the bundled patterns
        assertEquals(setOf(0, 1, 2, 3), viewModel.backgrounds.map { it.type }.toSet())
        assertEquals(1, viewModel.backgrounds.count { it.type == BackgroundLoader.TYPE_BLUR })

        // An empty observer keeps categories active so its value is set while the test polls it.
        viewModel.categories.observeForever {}
        waitFor { viewModel.categories.value?.any { it.id == "pastel" } == true }
        // Every loaded background is then checked for the pastel id and for type 5, the same value
        // passed as index.
        viewModel.loadBackgrounds("pastel", index = 5)
        waitFor { viewModel.resultState.value?.first?.size == 3 }
        assertTrue(viewModel.resultState.value!!.first.all { it.id == "pastel" && it.type == 5 })
    }

    /**
     * Starting the server once per class lets every test's sync reach the same running server.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StubServer.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.stop()
    }
}
