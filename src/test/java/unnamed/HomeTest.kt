/*
 * Robolectric tests for the home screen, MainActivity, and its FrameListAdapter grid, run against
 * StubServer, which the companion starts before the class and stops after it. The start-job test
 * calls the activity's four start jobs in turn on the IO dispatcher against a cleared
 * FrameDatabase, then checks the rows they wrote. The view model test does the same for
 * FrameViewModel2.load by waiting on row counts. The screen tests set the activity up, tap
 * buttons, sheets or back, and read the started activities from the shadow. They cancel the
 * activity's lifecycleScope at the end, while the grid test uses the adapter alone.
 */
package unnamed

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.api.model.frames.FramesPreview
import com.dorvetor.flowerframe.ui.activities.home.MainActivity
import com.dorvetor.flowerframe.ui.activities.home.loadEditorsCoroutine
import com.dorvetor.flowerframe.ui.activities.home.loadFramesCoroutine
import com.dorvetor.flowerframe.ui.activities.home.prefetchCoroutine
import com.dorvetor.flowerframe.ui.activities.home.syncDataCoroutine
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import com.dorvetor.flowerframe.ui.activities.album.AlbumActivity
import com.dorvetor.flowerframe.ui.activities.edit.collage.CollageActivity
import com.dorvetor.flowerframe.ui.activities.edit.edit.EditorActivity
import com.dorvetor.flowerframe.ui.activities.edit.frame.FrameActivity
import com.dorvetor.flowerframe.ui.activities.edit.freestyle.FreeStyleActivity
import com.dorvetor.flowerframe.ui.activities.hotframe.HotFrameActivity
import com.dorvetor.flowerframe.ui.activities.selected.MultiSelectedActivity
import com.dorvetor.flowerframe.ui.activities.settings.HiltTestApp
import com.dorvetor.flowerframe.ui.activities.settings.SettingsActivity
import com.dorvetor.flowerframe.ui.activities.shop.ShopActivity
import java.io.File
import java.time.Duration

/** The home screen's start jobs against the stand-in server, and its preview grid. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Test
    fun startJobsFillTheFramesFontsAndCollageCategories() {
        // get() without setup() returns an activity on which no lifecycle method has run; the
        // start jobs are called on it directly below.
        val home = Robolectric.buildActivity(MainActivity::class.java).get()
        runBlocking(Dispatchers.IO) { startJobs(home) }
    }

    /**
     * Each job is a suspend call awaited before the next. The assertions follow with no waiting,
     * so they read whatever the four jobs had written by the time they returned.
     */
    private suspend fun startJobs(home: MainActivity) {
        val app: Application = RuntimeEnvironment.getApplication()
        resetPreferencesStore()
        goOnline(app)
        FrameDatabase.init(app)
        val db = FrameDatabase.getInstance()
        db.clearAllTables()
        // A font downloaded earlier, which the offline seeding finds on disk.
        File(FontAssets.path(app.filesDir.path, "")).apply { mkdirs() }.resolve("Kept.ttf").writeBytes(ByteArray(4))

        // The order is frames, then the editors' data, then prefetch, then the data sync. The font
        // check below also counts the file written before the jobs start.
        home.loadFramesCoroutine()
        home.loadEditorsCoroutine()
        home.prefetchCoroutine()
        home.syncDataCoroutine()

        // The frame and collage category counts only need to be positive, while the offline fonts
        // must match exactly and in order.
        assertTrue(db.framesDao().count() > 0)
        // The bundled bubble preset's font (assets/text_preset), then the one on disk.
        assertEquals(listOf("bubble", "Kept.ttf"), db.fontOfflineDao().getAll().map { it.id })
        assertTrue(db.frameCollageCategoryDao().count() > 0)
    }

    @Test
    fun homeViewModelLoadStoresTheVersionAndCategories() {
        val app: Application = RuntimeEnvironment.getApplication()
        resetPreferencesStore()
        goOnline(app)
        FrameDatabase.init(app)
        val db = FrameDatabase.getInstance()
        runBlocking(Dispatchers.IO) { db.clearAllTables() }

        // load is called without waiting. The check below reruns its two Room queries on the IO
        // dispatcher each time waitFor tests it, until there are two frame categories and a
        // version row.
        FrameViewModel2(app).load()

        // On a first start the font sync finds no version row yet; the catalogue refresh stores one.
        waitFor { runBlocking(Dispatchers.IO) { db.frameCategoryDao().count() == 2 && db.versionDao().getVersion() != null } }
    }

    /**
     * This test runs with HiltTestApp as its application.
     */
    @Test
    @Config(application = HiltTestApp::class)
    fun featureButtonsAndTilesOpenTheirScreens() {
        val app: Application = RuntimeEnvironment.getApplication()
        goOnline(app)
        FrameDatabase.init(app)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val b = home.binding
        // The eight buttons, in the order of the expected list below.
        val buttons = listOf(b.btnFrames, b.btnCollage, b.btnEditor, b.btnFreeStyle, b.btnHotFrames, b.btnShop, b.btnAlbum, b.btnSettings)
        // The editors' buttons open the photo picker for their screen.
        val opened = buttons.map {
            it.performClick()
            // Each tap's started activity is taken from the shadow's queue. The elvis picks
            // EXTRA_TARGET when the picker was opened and otherwise falls back to the component's
            // class name, so btnCollage gives CollageActivity's name through the extra and btnShop
            // gives ShopActivity's through the component.
            shadowOf(home).nextStartedActivity.let { next -> next.getStringExtra(MultiSelectedActivity.EXTRA_TARGET) ?: next.component?.className }
        }
        assertEquals(listOf(FrameActivity::class.java, CollageActivity::class.java, EditorActivity::class.java, FreeStyleActivity::class.java,
            HotFrameActivity::class.java, ShopActivity::class.java, AlbumActivity::class.java, SettingsActivity::class.java).map { it.name }, opened)

        // The More tile picks the photos for the frame editor, which opens on its library.
        home.frameListAdapter!!.moreClickHandler()
        // The handler is called directly rather than through a tap; its started activity is the
        // next one in the shadow's queue.
        val more = shadowOf(home).nextStartedActivity
        assertEquals(FrameActivity::class.java.name, more.getStringExtra(MultiSelectedActivity.EXTRA_TARGET))
        assertFalse(more.hasExtra(FrameActivity.EXTRA_SELECTED_FRAME))
        // Its start jobs stop with it: left running, they seed the shared database during a later test.
        home.lifecycleScope.cancel()
    }

    @Test
    fun homeStartedOfflineShowsTheReconnectSheetWhoseReconnectFillsItOnceOnline() {
        val app: Application = RuntimeEnvironment.getApplication()
        resetPreferencesStore()
        FrameDatabase.init(app)
        // The activity starts without goOnline and on an empty database.
        runBlocking(Dispatchers.IO) { FrameDatabase.getInstance().clearAllTables() }
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val frames = home.frameListAdapter!!
        // Its start jobs have ended with only the More tile.
        waitFor { frames.itemCount == 1 && home.binding.progressBar.visibility == View.GONE }
        // The reconnect sheet is looked up by its fragment tag.
        val sheet = home.supportFragmentManager.findFragmentByTag("reconnect") as ReconnectBottomSheet

        goOnline(app)
        // The sheet's buttons drop a tap within half a second of the last one (in any test of this run).
        lastClickTime = 0L
        // Together with the cleared lastClickTime, one second on the main looper's clock puts the
        // tap more than half a second after any earlier one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        sheet.binding.tvReconnect.performClick()
        // More than one item means frames arrived besides the More tile; by then the sheet is
        // expected to be dismissed.
        waitFor { frames.itemCount > 1 }
        assertFalse(sheet.isAdded)
        home.lifecycleScope.cancel()
    }

    @Test
    fun backShowsTheExitSheetWithItsAdRequestedAndItsConfirmLeaves() {
        val app: Application = RuntimeEnvironment.getApplication()
        goOnline(app)
        FrameDatabase.init(app)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Back goes through the dispatcher, which runs the activity's registered callbacks; idle
        // then lets the exit sheet and its ad request run on the main looper.
        home.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // No ad fills here: the sheet shows without one.
        assertTrue(ShadowLog.getLogsForTag("AdsManager").any { it.msg.startsWith("No ad at anchored_exit") })
        (home.supportFragmentManager.findFragmentByTag("exit") as BannerAdFragment).binding.btnConfirm.performClick()
        // Tapping confirm on the sheet tagged exit is expected to finish the activity.
        assertTrue(home.isFinishing)
        home.lifecycleScope.cancel()
    }

    @Test
    fun gridLaysOutSquarePortraitLandscapeAndTheMoreTile() {
        val context = RuntimeEnvironment.getApplication()
        // The adapter is tested alone; the RecyclerView, a two-column vertical staggered grid,
        // only serves as the parent for created holders.
        val adapter = FrameListAdapter(context, AppPreferences.getInstance(context))
        var more = 0
        adapter.moreClickHandler = { more++ }
        val grid = RecyclerView(context).apply {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            this.adapter = adapter
        }
        adapter.updateFrames(listOf(
            FramesPreview("a", imageWidth = 10, imageHeight = 10),
            FramesPreview("b", imageWidth = 10, imageHeight = 20),
            FramesPreview("c", imageWidth = 20, imageHeight = 10),
            FramesPreview()
        ))
        // View types follow shape: 10 by 10 is square (2), 10 by 20 portrait (3), 20 by 10
        // landscape (4), and the empty FramesPreview at the end is the More tile (5).
        assertEquals(listOf(2, 3, 4, 5), (0..3).map { adapter.getItemViewType(it) })

        val landscape = adapter.createViewHolder(grid, 4)
        val square = adapter.createViewHolder(grid, 2)
        // A landscape tile spans both grid columns, while a square one takes a single column.
        assertTrue((landscape.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan)
        assertTrue(!(square.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan)

        val tile = adapter.createViewHolder(grid, 5)
        // The More tile is bound at position 3, the empty preview, and one tap on its text calls
        // the handler once.
        adapter.bindViewHolder(tile, 3)
        (tile as FrameListAdapter.MoreViewHolder).moreText.performClick()
        assertEquals(1, more)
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
