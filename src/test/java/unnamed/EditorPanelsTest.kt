/*
 * Opens EditorActivity on a 40 x 30 blue PNG written to the cache dir. Its bottom bar is worked by
 * clicking the label whose text matches a string resource. Results are read from what the app
 * produces. A save goes through the share panel, and the new picture is found by diffing
 * AlbumActivity.savedPictures before and after it. The sticker test counts the stickers on the
 * canvas. After each tap the main looper is idled for 100 ms, so views lay out before the next
 * step. The sticker test needs the catalogue from StubServer, which the companion keeps running
 * for the whole class.
 */
package unnamed

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.api.ServiceGenerator
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.ui.activities.album.AlbumActivity
import com.dorvetor.flowerframe.ui.activities.edit.edit.EditorActivity
import com.dorvetor.flowerframe.ui.customview.BottomView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** The photo editor's tool panels on the real graph: a brush stroke is saved with the photo, a picked sticker lands on the canvas. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorPanelsTest {
    /**
     * A getter, so each use reads the current Application from Robolectric.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    private fun openEditor(): EditorActivity {
        // The photo is rewritten every time the editor is opened; PNG is lossless, so the quality
        // of 100 passed to compress has no effect.
        val photo = File(app.cacheDir, "photo.png")
        photo.outputStream().use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val intent = Intent(app, EditorActivity::class.java)
            .putStringArrayListExtra(EditorActivity.EXTRA_PATHS, arrayListOf(photo.absolutePath))
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // before settle runs.
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        settle()
        return activity
    }

    /** Lets the window lay out the views again. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun tap(bar: BottomView, title: Int) {
        // Requires the bar's first child to be a LinearLayout of TextView labels; single() fails
        // the test when no label, or more than one, matches the title.
        val row = bar.getChildAt(0) as LinearLayout
        (0 until row.childCount).map { row.getChildAt(it) as TextView }
            .single { it.text == bar.context.getString(title) }.performClick()
        settle()
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // A single-pointer event at (x, y) in the view's own coordinates; it is recycled after
        // dispatch because obtain draws events from a shared pool.
        val event = MotionEvent.obtain(now, now, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    /** Saves through the share panel's Save and reads the new picture back. */
    private fun saveAndRead(activity: EditorActivity): Bitmap {
        // The pictures already saved are snapshotted first, so the new one is the set difference;
        // single() requires this save to add exactly one.
        val before = AlbumActivity.savedPictures(app).toSet()
        tap(activity.binding.bottomView, R.string.panels_share)
        // The share panel's first child is taken to be its Save entry.
        activity.binding.shareLibView.getChildAt(0).performClick()
        waitFor { (AlbumActivity.savedPictures(app) - before).isNotEmpty() }
        return BitmapFactory.decodeFile((AlbumActivity.savedPictures(app) - before).single().path)
    }

    @Test
    fun aBrushStrokeIsSavedOverThePhotoAndUndoTakesItOut() {
        val activity = openEditor()
        val binding = activity.binding
        // A save of the untouched photo, the reference for both comparisons below.
        val plain = saveAndRead(activity)

        tap(binding.bottomView, R.string.panels_brush)
        assertEquals(View.VISIBLE, binding.brushLibView.visibility)
        // ViewModelProvider(activity) returns the activity's own BrushViewModel, so this polls the
        // loading state of the panel that was just opened before any stroke is drawn.
        waitFor { ViewModelProvider(activity)[BrushViewModel::class.java].loadingState.value?.isLoading == false }
        val draw = binding.templateViewEditor.binding.brushDrawView
        // A horizontal stroke along y = 100 from x = 50 to x = 250, sent as DOWN, one MOVE and UP.
        touch(draw, MotionEvent.ACTION_DOWN, 50f, 100f)
        touch(draw, MotionEvent.ACTION_MOVE, 150f, 100f)
        touch(draw, MotionEvent.ACTION_UP, 250f, 100f)
        val stroked = saveAndRead(activity)
        // sameAs compares size, config and every pixel, so any pixel the stroke changed makes the
        // two saves differ.
        assertFalse(stroked.sameAs(plain))

        // Reopens the brush panel, which the save left for the share panel, so its undo button can
        // be reached.
        tap(binding.bottomView, R.string.panels_brush)
        binding.brushLibView.binding.flUndo.performClick()
        // After one undo, the saved picture must match the plain one pixel for pixel.
        assertTrue(saveAndRead(activity).sameAs(plain))
    }

    @Test
    fun aStickerPickedInTheStickerPanelIsOnTheCanvas() {
        resetPreferencesStore()
        goOnline(app)
        val db = FrameDatabase.getInstance()
        // Only this test syncs the catalogue; clearing the tables and then running refreshAll and
        // the sticker version sync before the editor opens gives the sticker panel its categories.
        runBlocking(Dispatchers.IO) {
            db.clearAllTables()
            FrameDataSync.refreshAll(app, ServiceGenerator.getApiService(), db) {}
            StickerSync.syncStickerVersionInBackground(app, ServiceGenerator.getApiService(), db)
        }
        val activity = openEditor()
        tap(activity.binding.bottomView, R.string.panels_sticker)
        assertEquals(View.VISIBLE, activity.binding.tattooLibView.visibility)
        // A lambda that is re-run on every poll, since the page for "blossoms" is matched by its
        // category_id argument among whatever fragments exist at that moment.
        val page = { activity.supportFragmentManager.fragments.firstOrNull { it.arguments?.getString("category_id") == "blossoms" } }
        waitFor { page() != null }
        val blossoms = page() as StickerCategoryFragment
        // the pack is downloaded from its page first
        waitFor { blossoms.binding.llDownload.visibility == View.VISIBLE }
        blossoms.binding.llDownload.performClick()
        val grid = blossoms.getRecyclerView()
        // Both conditions must hold before a sticker can be tapped: the download button is hidden
        // and the grid has bound its first item.
        waitFor { blossoms.binding.llDownload.visibility != View.VISIBLE && grid.findViewHolderForAdapterPosition(0) != null }

        (grid.findViewHolderForAdapterPosition(0) as StickerAdapter.StickerViewHolder).getImageTattoo().performClick()
        val stickers = activity.binding.templateViewEditor.binding.stickerView
        // Exactly one sticker, the one placed by the tap on the first item.
        waitFor { stickers.stickerCount == 1 }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StubServer.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.stop()
    }
}
