/*
 * Tests the frame editors: a FrameImageController on its own, then HotFrameActivity and
 * FrameActivity opened as home opens them. storeFramesAndPhoto resets preferences and tables,
 * syncs the frame catalogue from StubServer and installs TestMediaStore with one photo. It then
 * returns the Intent home produces once that photo is picked. A frame not yet on the device goes
 * through the unlock dialog or a tap on its library tile, and the test polls until the canvas has
 * a cell with a bitmap. Canvas checks read each cell's matrix, scale and rotation directly.
 */
package unnamed

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.os.Looper
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.api.ServiceGenerator
import com.dorvetor.flowerframe.api.model.frame.DataCoordinates
import com.dorvetor.flowerframe.api.model.frames.Frames
import com.dorvetor.flowerframe.application.MyApplication
import com.dorvetor.flowerframe.api.model.frames.FramesPreview
import com.dorvetor.flowerframe.ui.activities.edit.frame.FrameActivity
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.ui.activities.home.MainActivity
import com.dorvetor.flowerframe.ui.activities.hotframe.HotFrameActivity
import com.xiaopo.flying.puzzle.view.frame.FrameArea
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The frame canvas' photo cells and the hot-frame editor's unlock, download and save. */
@RunWith(RobolectricTestRunner::class)
class FrameEditorTest {
    /**
     * Read once, when the test object is constructed.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun photoCellKeepsItsScaleWithinItsLimitsAndFlipsAboutItsCentre() {
        // A 100 x 200 hole centred at (50, 100) and a 50 x 50 photo: covering the hole takes 4,
        // plus 0.1; the limits are a sixth and six times that.
        val cell = FrameImageController(app, FrameArea("M0 0 L100 0 L100 200 L0 200 Z", "50,100"))
        cell.setBitmap(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888))
        // The scale and its limits below are read after this call, which must leave the photo
        // covering the hole and centred on it.
        cell.applyRotation(true, null)
        // The width needs 100 / 50 = 2 and the height 200 / 50 = 4; the larger factor is the one
        // kept.
        assertEquals(4.1f, cell.scale, 1e-3f)
        // 4.1 / 6 ≈ 0.683 for the minimum and 4.1 × 6 = 24.6 for the maximum.
        assertEquals(4.1f / 6, cell.minScale, 1e-3f)
        assertEquals(4.1f * 6, cell.maxScale, 1e-3f)
        assertCentre(cell)

        // Scaling by 100 about the hole's centre would give 410, far beyond 24.6, so the result
        // must be clamped to maxScale; the tolerance is looser at that size.
        cell.applyScale(100f, 100f, 50f, 100f)
        assertEquals(cell.maxScale, cell.scale, 1e-2f)
        // Even starting from 24.6, a factor of 1e-4 gives about 0.0025, below 0.683, so the result
        // must be clamped to minScale.
        cell.applyScale(1e-4f, 1e-4f, 50f, 100f)
        assertEquals(cell.minScale, cell.scale, 1e-3f)

        cell.flipHorizontally()
        assertTrue(cell.isHorizontalFlip)
        // A horizontal flip shows as a negative x scale in the cell's matrix.
        assertTrue(value(cell, Matrix.MSCALE_X) < 0)
        cell.flipVertically()
        assertTrue(cell.isVerticalFlip)
        assertTrue(value(cell, Matrix.MSCALE_Y) < 0)
        // Both flips turn about the photo's centre, so it stays at (50, 100).
        assertCentre(cell)
    }

    @Test
    fun hotFrameUnlocksAndDownloadsATappedFrameShowsItWithThePhotoAndSaves() {
        // The Hot Frames button on home is clicked once the photo is picked, and the Intent it
        // produces must target HotFrameActivity.
        val intent = storeFramesAndPhoto { it.binding.btnHotFrames.performClick() }
        assertEquals(HotFrameActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(HotFrameActivity::class.java, intent).setup().get()
        val frames = activity.binding.frameLibView.frameAdapter
        // Five frames, as the sync stores them.
        waitFor { frames.itemCount == 5 }
        val list = activity.binding.frameLibView.getChildAt(0) as RecyclerView
        // Idling lets the RecyclerView bind its holders, so position 0 has a view holder to click.
        shadowOf(Looper.getMainLooper()).idle()

        // "rose" is not on the device yet: the unlock dialog opens, and its button downloads it.
        (list.findViewHolderForAdapterPosition(0) as FrameAdapter.FrameViewHolder).rootFrame.performClick()
        val dialog = activity.supportFragmentManager.findFragmentByTag("UnlockDialogFragment") as UnlockDialogFragment
        shadowOf(Looper.getMainLooper()).idle()
        // AdsManager logs that no ad is available for the dialog's slot, which shows the dialog
        // asked for that slot.
        assertTrue(ShadowLog.getLogsForTag("AdsManager").any { it.msg.startsWith("No ad at anchored_download_preview") })
        dialog.binding!!.llDownload.performClick()
        val canvas = activity.binding.templateViewFrame.binding.puzzleFrameView
        // Done once the dialog has gone and the canvas holds a cell.
        waitForDownload { !dialog.isAdded && canvas.controllers.isNotEmpty() }
        // This frame has one cell, and it holds the picked photo's bitmap.
        assertEquals(1, canvas.controllers.size)
        assertNotNull(canvas.controllers[0].bitmap)

        // The toolbar drops a tap within half a second of the last tap it took (in any test of this run).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        activity.binding.toolbar.binding.tvAction.performClick()
        // The save reports through messageLiveData, and its isSuccess must be true.
        waitFor { activity.viewModel.messageLiveData.value != null }
        assertTrue(activity.viewModel.messageLiveData.value!!.isSuccess)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun frameLibraryListsTheCategoriesDownloadsATappedFrameAndOpensItOnTheCanvasAsHomesTileDoes() {
        val activity = Robolectric.buildActivity(FrameActivity::class.java, storeFramesAndPhoto { it.binding.btnFrames.performClick() }).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.flFrameList) as FrameListFragment
        // "All" and the two stored categories.
        waitFor { fragment.binding.tabLayout.tabCount == 3 }
        assertEquals("All", fragment.binding.tabLayout.getTabAt(0)!!.text)
        assertTrue(ShadowLog.getLogsForTag("AdsManager").any { it.msg.startsWith("No ad at anchored_bottom_frame_list") })
        // A lambda, so each call finds the ViewerFragment attached at that moment rather than one
        // captured earlier.
        val page = { fragment.childFragmentManager.fragments.filterIsInstance<ViewerFragment>().first() }
        waitFor { page().getRecyclerView().adapter?.itemCount == 5 }
        val tile = {
            shadowOf(Looper.getMainLooper()).idle()
            page().getRecyclerView().findViewHolderForAdapterPosition(0) as FrameAdapter.FrameViewHolder
        }

        // Not on the device: the tap downloads it; once in, a tap opens it on the canvas.
        tile().rootFrame.performClick()
        val db = FrameDatabase.getInstance()
        // The stored row is awaited first, then the page's adapter must show a downloaded frame
        // before the second tap.
        waitForDownload { runBlocking(Dispatchers.IO) { db.framesDao().findFrameById("rose")!!.isDownloaded } }
        waitFor { (page().getRecyclerView().adapter as FrameAdapter).items.any { (it as FramesPreview).isDownloaded } }
        tile().rootFrame.performClick()
        val canvas = activity.binding.templateViewFrame.binding.puzzleFrameView
        waitFor { canvas.controllers.isNotEmpty() }
        // Opening a frame hides the library over the canvas.
        assertEquals(View.GONE, activity.binding.flFrameList.visibility)
        assertNotNull(canvas.controllers[0].bitmap)

        // The Frames tool shows the library again; its toolbar's back arrow returns to the frame.
        (activity.binding.bottomView.getChildAt(0) as LinearLayout).children
            .first { (it as TextView).text == activity.getString(R.string.frame_frames) }.performClick()
        assertEquals(View.VISIBLE, activity.binding.flFrameList.visibility)
        // Clearing lastClickTime, together with the one-second idle, keeps the back arrow's tap
        // from being dropped as too soon after the Frames tap.
        lastClickTime = 0L
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fragment.binding.toolbar.binding.rivBack.performClick()
        assertEquals(View.GONE, activity.binding.flFrameList.visibility)
        // Back returns to the frame instead of finishing the activity.
        assertFalse(activity.isFinishing)

        // Home's tile of the frame, once the photo is picked, opens the frame editor on that frame.
        val rose = runBlocking(Dispatchers.IO) { db.framesDao().findFrameById("rose")!! }.toFramesPreview()
        val fromTile = pickFromHome({ it.frameListAdapter!!.itemClickHandler(rose) }, 2, 1)
        val tiled = Robolectric.buildActivity(FrameActivity::class.java, fromTile).setup().get()
        val tiledCanvas = tiled.binding.templateViewFrame.binding.puzzleFrameView
        waitFor { tiledCanvas.controllers.isNotEmpty() }
        assertEquals(View.GONE, tiled.binding.flFrameList.visibility)
        assertNotNull(tiledCanvas.controllers[0].bitmap)
    }

    @Test
    fun homeTileOfAFrameNotOnTheDeviceUnlocksAndDownloadsItThenShowsItWithThePhoto() {
        // A lambda so that the row is read when home calls it, which storeFramesAndPhoto does only
        // after its syncs have stored "rose".
        val rose = { runBlocking(Dispatchers.IO) { FrameDatabase.getInstance().framesDao().findFrameById("rose")!! }.toFramesPreview() }
        val activity = Robolectric.buildActivity(FrameActivity::class.java, storeFramesAndPhoto { it.frameListAdapter!!.itemClickHandler(rose()) }).setup().get()
        // The frame is not downloaded yet, so the tile opens the unlock dialog.
        waitFor { activity.supportFragmentManager.findFragmentByTag("UnlockDialogFragment") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("UnlockDialogFragment") as UnlockDialogFragment
        dialog.binding!!.llDownload.performClick()
        val canvas = activity.binding.templateViewFrame.binding.puzzleFrameView
        waitForDownload { !dialog.isAdded && canvas.controllers.isNotEmpty() }
        assertEquals(View.GONE, activity.binding.flFrameList.visibility)
        assertNotNull(canvas.controllers[0].bitmap)
        // No toast was raised anywhere in the flow.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun frameLibraryLaysItsPagesOutAgainWhenASyncRewritesTheCategories() {
        val activity = Robolectric.buildActivity(FrameActivity::class.java, storeFramesAndPhoto { it.binding.btnFrames.performClick() }).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.flFrameList) as FrameListFragment
        val tabs = fragment.binding.tabLayout
        waitFor { tabs.tabCount == 3 }
        // The first tab object is kept so that a rebuild shows up as a different object at
        // position 0.
        val firstTab = tabs.getTabAt(0)

        // A start-up sync writes the same categories again while the "All" page is laid out.
        runBlocking(Dispatchers.IO) {
            // Writes back the categories the view model already holds, so the rebuilt tabs have
            // the same content.
            FrameSyncManager.saveCategories(FrameDatabase.getInstance(), fragment.viewModel.categoriesLiveData.value!!, "en")
        }
        waitFor { tabs.getTabAt(0) !== firstTab }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, tabs.tabCount)
        // Still three tabs and a single ViewerFragment: the rebuild replaced the page rather than
        // adding a second one.
        assertEquals(1, fragment.childFragmentManager.fragments.filterIsInstance<ViewerFragment>().size)
    }

    @Test
    fun photoMovedScaledAndRotatedInItsCellStaysSoWhenTheBackgroundPanelResizesTheCanvas() {
        val intent = storeFramesAndPhoto { it.binding.btnFrames.performClick() }
        // A frame on the device, as the library's tap on a downloaded frame selects it.
        val frame = File(app.cacheDir, "frame.png").apply {
            outputStream().use { Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // A 100 x 200 template with one hole inset 10 px on every side, which makes it 80 x 180
        // and centred at (50, 100).
        val hole = DataCoordinates("M10 10 L90 10 L90 190 L10 190 Z", "50,100")
        runBlocking(Dispatchers.IO) {
            FrameDatabase.getInstance().framesDao().insert(Frames("own", temp = frame.path, dataCoordinates = listOf(hole), isDownloaded = true))
        }
        val activity = Robolectric.buildActivity(FrameActivity::class.java, intent).setup().get()
        // The selection must be made before applySelectedFrame, which puts the selected frame on
        // the canvas.
        MyApplication.instance.frameManager.selectFrame("own")
        activity.applySelectedFrame()
        val canvas = activity.binding.templateViewFrame.binding.puzzleFrameView
        waitFor { canvas.controllers.firstOrNull()?.bitmap != null }
        val cell = canvas.controllers[0]
        // The hole's centre in canvas coordinates, where the fingers below start.
        val (x, y) = cell.frameArea.centerPoint().let { it.x to it.y }

        // One finger moves the photo; two, spreading from 20 to 30 px apart and turning, scale and rotate it.
        canvas.onTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y))
        // One finger drags the photo by (6, 4) px.
        canvas.onTouchEvent(touch(MotionEvent.ACTION_MOVE, x + 6, y + 4))
        // Pointer index 1 is shifted into the action's index bits: the second finger lands at (x +
        // 10, y) while the first sits at (x - 10, y).
        canvas.onTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 10, y, x + 10, y))
        // The fingers move to (x, y - 15) and (x, y + 15): the span grows by 30 / 20 = 1.5 and the
        // line between them turns from horizontal to vertical, a quarter turn.
        canvas.onTouchEvent(touch(MotionEvent.ACTION_MOVE, x, y - 15, x, y + 15))
        // Gives the photo's offset from the hole's centre and its scale as fractions of the hole's
        // width, plus the raw rotation, so all four should stay equal when the canvas, and with it
        // the hole, is resized.
        val relative = {
            val photo = PointF().also { MatrixUtils.centerPoint(cell.bitmap, cell.matrix, it) }
            val hole = cell.frameArea.centerPoint()
            val size = cell.frameArea.width()
            floatArrayOf((photo.x - hole.x) / size, (photo.y - hole.y) / size, cell.scale / size, cell.rotation)
        }
        val before = relative()
        val height = canvas.height

        (activity.binding.bottomView.getChildAt(0) as LinearLayout).children
            .first { (it as TextView).text == activity.getString(R.string.frame_pattern) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The background panel takes up room, so the canvas must end up shorter; this proves the
        // resize really happened.
        assertTrue(canvas.height < height)
        // All four relative values must match within 1e-3.
        assertArrayEquals(before, relative(), 1e-3f)
    }

    private fun touch(action: Int, vararg xy: Float): MotionEvent {
        // One pointer per (x, y) pair, with pointer i given id i; integer division drops an odd
        // trailing value.
        val count = xy.size / 2
        val ids = Array(count) { MotionEvent.PointerProperties().apply { id = it } }
        val points = Array(count) { MotionEvent.PointerCoords().apply { x = xy[2 * it]; y = xy[2 * it + 1] } }
        // The remaining arguments set metaState and buttonState to 0, x and y precision to 1, and
        // deviceId, edgeFlags, source and flags to 0; downTime and eventTime are both 0.
        return MotionEvent.obtain(0L, 0L, action, count, ids, points, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }

    /** A frame download from the stand-in server, given up to 30 s on a busy machine. */
    private fun waitForDownload(done: () -> Boolean) {
        // waitFor throws when its condition doesn't come true in time, so runCatching turns the
        // first two misses into retries, and a third miss fails the test.
        repeat(2) { if (runCatching { waitFor(done) }.isSuccess) return }
        waitFor(done)
    }

    /** Stores the catalogue's frames, and gives the frame screen that home's [open] picks a photo for. */
    private fun storeFramesAndPhoto(open: (MainActivity) -> Unit): Intent {
        resetPreferencesStore()
        goOnline(app)
        val db = FrameDatabase.getInstance()
        // Tables are cleared before the syncs, so the version rows, the initial frames and the
        // catalogue frames they write are all kept.
        runBlocking(Dispatchers.IO) {
            db.clearAllTables()
            FrameDataSync.syncVersion(app, ServiceGenerator.getApiService(), db.versionDao()) {}
            FrameSyncManager.initFrames(app, ServiceGenerator.getApiService(), db)
            FrameSyncManager.launchFrameSync(app, ServiceGenerator.getApiService(), db, onFailure = {})
        }
        // The media store is installed before the photo is added, and both are in place before
        // home is asked to pick it.
        TestMediaStore.install()
        userPhoto(app.cacheDir, "photo.png", 100, 40, 30)
        return pickFromHome(open, 2, 1)
    }

    private fun assertCentre(cell: FrameImageController) {
        // The photo's centre as the cell's matrix maps it must sit at the hole's centre (50, 100),
        // within 0.01.
        val centre = PointF().also { MatrixUtils.centerPoint(cell.bitmap, cell.matrix, it) }
        assertEquals(50f, centre.x, 1e-2f)
        assertEquals(100f, centre.y, 1e-2f)
    }

    /**
     * Reads one entry of the cell's 3 x 3 matrix by its Matrix index constant, such as MSCALE_X.
     */
    private fun value(cell: FrameImageController, index: Int) = FloatArray(9).also { cell.matrix.getValues(it) }[index]

    companion object {
        /**
         * StubServer is started once for the class and stopped after its last test.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() = StubServer.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.stop()
    }
}
