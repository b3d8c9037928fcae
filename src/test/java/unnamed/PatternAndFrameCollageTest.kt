/*
 * Runs two screen-level checks under Robolectric against the real FrameDatabase, with a StubServer
 * started once for the class and stopped after it. The first test seeds one downloaded background
 * and a half-red, half-blue photo, then opens HotFrameActivity. It taps blur, the colour picker
 * and the downloaded pattern in turn, and after each tap renders the background shader view into a
 * bitmap and reads its pixels. The second test syncs frame data from the stub server and opens
 * EditorActivity. It opens the frame-collage panel from the bottom bar, taps its one collage, and
 * checks that the database row is marked downloaded.
 */
package unnamed

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.api.ServiceGenerator
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.api.model.background.Background
import com.dorvetor.flowerframe.ui.activities.edit.edit.EditorActivity
import com.dorvetor.flowerframe.ui.activities.edit.frame.FrameEditorJobs
import com.dorvetor.flowerframe.ui.activities.hotframe.HotFrameActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The frame editors' background panel, and the photo editor's frame-collage panel. */
@RunWith(RobolectricTestRunner::class)
class PatternAndFrameCollageTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun backgroundPanelListsItsKindsAndBlurPickerAndPatternsPaintTheCanvas() {
        // init must come before getInstance.
        FrameDatabase.init(app)
        val db = FrameDatabase.getInstance()
        // An 8 by 8 all-red PNG whose path becomes the background's image, so a pure red pixel
        // later shows this pattern is the one drawn.
        val red = File(app.filesDir, "pattern_red.png").apply {
            outputStream().use { solid(Color.RED).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The photo: red on the left half, blue on the right.
        val photo = File(app.filesDir, "photo_halves.png").apply {
            // 40 by 30 pixels with the left 20 columns red, so the colour boundary sits at x = 20.
            val halves = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply {
                eraseColor(Color.BLUE)
                Canvas(this).drawRect(0f, 0f, 20f, 30f, Paint().apply { color = Color.RED })
            }
            outputStream().use { halves.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        runBlocking(Dispatchers.IO) {
            // Cleared on the IO dispatcher so that rows left by another test do not change the
            // item count awaited below.
            db.clearAllTables()
            db.backgroundDao().insert(Background(backgroundId = "red", backgroundCategoryId = "pastel", image = red.path))
        }
        val intent = Intent(app, HotFrameActivity::class.java).putStringArrayListExtra(FrameEditorJobs.EXTRA_PHOTO_PATHS, arrayListOf(photo.path))
        val activity = Robolectric.buildActivity(HotFrameActivity::class.java, intent).setup().get()
        val panel = activity.binding.patternLibView
        // BackgroundViewModel2's kinds (blur, colour picker, colours, bundled patterns), then the downloaded pattern.
        val kinds = BackgroundLoader.loadBackgrounds(app, false)
        // One item per loader kind plus the single row inserted above; for example, 20 kinds means
        // waiting for 21 items.
        waitFor { panel.patternAdapter!!.itemCount == kinds.size + 1 }
        // distinct() keeps first-appearance order, so this pins both which type codes occur and
        // the order they come in.
        assertEquals(listOf(0, 1, 2, 5), panel.items.map { it.type() }.distinct())
        val list = panel.recyclerView
        // Lays the list out 2000 wide and at most 200 high so the holder for the position exists,
        // and zeroes lastClickTime before every click, as the second test also does before its
        // click.
        val tap = { position: Int ->
            list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 2000, 200)
            lastClickTime = 0L
            (list.findViewHolderForAdapterPosition(position) as PatternAdapter.PatternViewHolder).flRoot.performClick()
        }
        val canvas = activity.binding.templateViewFrame
        // Read once after setup; drawn then renders only backgroundShaderView into a new bitmap of
        // that size on each call.
        val (w, h) = canvas.width to canvas.height
        val drawn = { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { canvas.binding.backgroundShaderView.draw(Canvas(it)) } }

        // Blur: the photo blurred, red and blue mixed well inside the red half.
        tap(0)
        // Three eighths of the width lies left of the midpoint, where an unblurred copy would be
        // pure red, so any blue there means the halves were mixed.
        waitFor { drawn().getPixel(w * 3 / 8, h / 2).let { Color.red(it) > 0 && Color.blue(it) > 0 } }

        // The picker: a touch on the canvas takes the colour under it for the whole background.
        tap(1)
        val dropper = canvas.binding.selectColorView
        assertEquals(View.VISIBLE, dropper.visibility)
        // Runs pending main-thread work before the first pixel read.
        shadowOf(Looper.getMainLooper()).idle()
        // Colour at the left edge, x = 2; the touch at that same point must then make the far
        // edge, x = w - 2, exactly this value.
        val under = drawn().getPixel(2, h / 2)
        dropper.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, 2f, h / 2f, 0))
        assertEquals(under, drawn().getPixel(w - 2, h / 2))

        // The downloaded pattern fills it, and the picker closes.
        tap(panel.items.size - 1)
        // The centre is pure red only if the 8 by 8 red pattern now fills the background.
        assertEquals(Color.RED, drawn().getPixel(w / 2, h / 2))
        assertEquals(View.GONE, dropper.visibility)
        assertTrue(panel.patternAdapter!!.selectedPattern!!.url().endsWith("pattern_red.png"))
    }

    @Test
    fun aFrameCollageOfACategoryIsDownloadedThenLaidOverThePhoto() {
        // Preferences are reset and the app is put online before the sync talks to the stub
        // server.
        resetPreferencesStore()
        goOnline(app)
        FrameDatabase.init(app)
        val db = FrameDatabase.getInstance()
        runBlocking(Dispatchers.IO) {
            db.clearAllTables()
            // Passes an empty lambda as the last argument.
            FrameDataSync.syncVersion(app, ServiceGenerator.getApiService(), db.versionDao()) {}
        }
        val photo = File(app.cacheDir, "photo.png").apply {
            outputStream().use { solid(Color.BLUE).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val intent = Intent(app, EditorActivity::class.java)
            .putStringArrayListExtra(EditorActivity.EXTRA_PATHS, arrayListOf(photo.path))
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()

        // Also called after the checks, so the test is bracketed by this call.
        FrameCollageFragment.clearInstance()
        lastClickTime = 0L
        ((activity.binding.bottomView.getChildAt(0) as LinearLayout).children.first { (it as TextView).text == activity.getString(R.string.tools_frame_collage) }).performClick()
        val pager = waitForView<ViewPager2>(activity, R.id.viewPagerFrameCollage)
        waitFor { (pager.adapter?.itemCount ?: 0) > 0 }
        val page = waitForView<RecyclerView>(activity, R.id.recyclerFrameCollage)
        waitFor { (page.adapter?.itemCount ?: 0) > 0 }
        // A fixed 400 by 400 layout makes the holder at position 0 exist before it is clicked.
        page.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        page.layout(0, 0, 400, 400)

        // The first tab is the "hearts" category (highest position); its one collage is not on the device.
        assertEquals(1, page.adapter!!.itemCount)
        page.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val frameView = activity.binding.templateViewEditor.binding.frameEditorView
        // After the tap, waits for the frame view to report two parts.
        waitFor { frameView.partCount == 2 }
        // Read on the IO dispatcher; the !! fails the test if no row has this id.
        assertTrue(runBlocking(Dispatchers.IO) { db.frameCollageDao().findById("hearts_2")!!.isDownloaded })
        assertEquals(View.VISIBLE, frameView.visibility)
        FrameCollageFragment.clearInstance()
    }

    /**
     * Waits until the view is in the hierarchy, then idles the main looper so queued main-thread
     * work runs before returning. T is inferred at the call site, so a wrong type fails only where
     * the view is used.
     */
    private fun <T : View> waitForView(activity: android.app.Activity, id: Int): T {
        waitFor { activity.findViewById<View>(id) != null }
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById(id)
    }

    /**
     * An 8 by 8 bitmap filled with one colour.
     */
    private fun solid(color: Int) = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    companion object {
        /**
         * The server lives for the whole class, shared by both tests.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() = StubServer.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.stop()
    }
}
