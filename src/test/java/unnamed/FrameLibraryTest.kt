/*
 * Robolectric tests for the frame library screen and its parts, run against StubServer, which the
 * companion object starts once before the class and stops after its last test. Each test begins
 * with resetPreferencesStore. The tests that use FrameDatabase call init and clear every table
 * before building anything, so rows left by another test class do not count. The view model test
 * syncs the version row first and then waits on the model's LiveData. The toolbar test taps
 * through FrameActivity's list fragment offline and then online, the adapter test binds tiles by
 * hand, and the dialog test drives UnlockDialogFragment inside a HotFrameActivity through its tap
 * and ad states.
 */
package unnamed

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.api.ServiceGenerator
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.api.model.frames.FramesPreview
import com.dorvetor.flowerframe.ui.activities.edit.frame.FrameActivity
import com.dorvetor.flowerframe.ui.activities.hotframe.HotFrameActivity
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The frame library's view model, its frame tiles and the unlock dialog. */
@RunWith(RobolectricTestRunner::class)
class FrameLibraryTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun viewModelListsCategoriesAndFramesFromTheDatabaseAfterItsSyncs() {
        resetPreferencesStore()
        goOnline(app)
        FrameDatabase.init(app)
        val db = FrameDatabase.getInstance()
        // Room rejects clearAllTables on the main thread, so the clear and the version sync run on
        // the IO dispatcher. runBlocking holds the test until both end, before the view model
        // reads the database.
        runBlocking(Dispatchers.IO) {
            db.clearAllTables()
            // The trailing lambda is the sync's callback, left empty: the test only needs the
            // version row the sync stores.
            FrameDataSync.syncVersion(app, ServiceGenerator.getApiService(), db.versionDao()) {}
        }
        val viewModel = FrameViewModel(app)
        // Each LiveData gets a no-op observer that is never removed, so it stays active and keeps
        // taking the values that the waits and the assertion read through value.
        viewModel.categoriesLiveData.observeForever {}
        viewModel.framesLiveData.observeForever {}
        viewModel.offlineFramesLiveData.observeForever {}

        // The first wait expects exactly two categories after the startup request.
        viewModel.requestStartupAd()
        waitFor { viewModel.categoriesLiveData.value?.size == 2 }
        // After the resume request the test waits for both a true refreshState and a non-empty
        // frame list, so the empty offline list below is checked only once frames have loaded.
        viewModel.requestResumeAd()
        waitFor { viewModel.refreshState.value == true && !viewModel.framesLiveData.value.isNullOrEmpty() }
        // Nothing is downloaded yet.
        assertEquals(emptyList<Any>(), viewModel.offlineFramesLiveData.value)
    }

    @Test
    fun libraryToolbarRefreshesOnceOnlineAndItsTitleOpensTheCategoryPicker() {
        // Opened offline on an empty library: only the "All" tab.
        resetPreferencesStore()
        FrameDatabase.init(app)
        runBlocking(Dispatchers.IO) { FrameDatabase.getInstance().clearAllTables() }
        // setup takes the activity through create, start and resume, so its list fragment is
        // attached in flFrameList and its toolbar binding exists when read below.
        val activity = Robolectric.buildActivity(FrameActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.flFrameList) as FrameListFragment
        val toolbar = fragment.binding.toolbar.binding
        waitFor { fragment.binding.tabLayout.tabCount == 1 }
        assertEquals("Frames", toolbar.tvTitle.text)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(toolbar.imageUpDown.visibility, toolbar.rivAction.visibility))

        // The main looper's clock moves a minute on after going online, so the action tap below is
        // not dropped as too close to a tap made earlier in the run.
        goOnline(app)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        toolbar.rivAction.performClick()
        // Three tabs: the All tab plus the two categories the view model test also waits for.
        waitFor { fragment.binding.tabLayout.tabCount == 3 }

        // Another minute passes so the title tap is not dropped as too soon after the action tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        toolbar.clTitle.performClick()
        // The toolbars' shared last tap time is past the next test's clock: a tap there would be dropped.
        lastClickTime = 0L
        // The latest dialog is the one the title tap opened; tapping its tag at index 2 is
        // expected to move the pager to page 2, the third tab.
        val tags = ShadowDialog.getLatestDialog().findViewById<TagFilterView>(R.id.tagFilter)
        tags.getChildAt(2).performClick()
        // idle runs what the tag tap posted to the main looper before the pager's page is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, fragment.binding.viewPagerFrame.currentItem)
    }

    @Test
    fun frameTilesShowTheBadgeOfTheirLevelAndRouteATapToSelectOrUnlock() {
        resetPreferencesStore()
        val adapter = FrameAdapter(app, AppPreferences.getInstance(app))
        val selected = mutableListOf<Any>()
        val locked = mutableListOf<Any>()
        // Each callback records the item it gets; the !! makes a null item fail the test.
        adapter.setSelectCallback { selected.add(it!!) }
        adapter.setLockCallback { locked.add(it!!) }
        // The list only serves as the parent for createViewHolder; holders are made and bound by
        // hand, with no layout pass.
        val list = RecyclerView(app).apply { layoutManager = LinearLayoutManager(app); this.adapter = adapter }
        val video = FramesPreview("video", levelVip = 1)
        val vip = FramesPreview("vip", levelVip = 2)
        val free = FramesPreview("free")
        val downloaded = FramesPreview("downloaded", levelVip = 2, isDownloaded = true)
        adapter.submitList(listOf(video, vip, free, downloaded))

        val holders = (0..3).map { position ->
            (adapter.createViewHolder(list, adapter.getItemViewType(position)) as FrameAdapter.FrameViewHolder)
                .also { adapter.bindViewHolder(it, position) }
        }
        // Badges follow the level and are compared through the resource id each drawable was made
        // from: level 1 shows the video icon, level 2 the VIP star, and the free frame the
        // download selector.
        assertEquals(
            listOf(R.drawable.selector_ic_video, R.drawable.ic_star_vip, R.drawable.selector_ic_download),
            holders.take(3).map { shadowOf(it.vipImage.drawable).createdFromResId }
        )
        // A locked badge shows on a frame not yet downloaded with a level; a downloaded VIP frame
        // wears the VIP label instead.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE), holders.map { it.vipLayout.visibility })
        assertEquals(View.VISIBLE, holders[3].vipLabelImage.visibility)

        // Tapping the undownloaded VIP frame goes to the lock callback, and tapping the downloaded
        // one goes to the select callback, which also marks that frame selected.
        holders[1].rootFrame.performClick()
        holders[3].rootFrame.performClick()
        assertEquals(listOf<Any>(vip), locked)
        assertEquals(listOf<Any>(downloaded), selected)
        assertTrue(downloaded.isSelected)
    }

    @Test
    fun unlockDialogReportsTheFirstTapOnceThenDismissesWithTheAdWatched() {
        resetPreferencesStore()
        // Its host in the app; the graph injects the dialog when it attaches.
        val activity = Robolectric.buildActivity(HotFrameActivity::class.java).setup().get()
        // The dialog is shown and the looper idled before the listener and data are set, so its
        // binding exists when bindDownloadData fills it.
        val dialog = UnlockDialogFragment()
        val taps = mutableListOf<Pair<Boolean, Int>>()
        dialog.show(activity.supportFragmentManager, "unlock")
        shadowOf(Looper.getMainLooper()).idle()
        // The listener records each reported tap as a pair of whether the ad was watched and the
        // frame's level.
        dialog.setDownloadListener { adWatched, level -> taps.add(adWatched to level) }
        dialog.bindDownloadData(DownloadData(templateId = "f1", title = "Roses", level = 1))
        shadowOf(Looper.getMainLooper()).idle()
        val download = dialog.binding!!.llDownload

        // The first tap is reported as not watched at level 1. A second tap one second later, well
        // past the half-second quick-repeat window, is still not reported while no ad has
        // finished.
        download.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        download.performClick()
        assertEquals(listOf(false to 1), taps)

        // The host's rewarded ad ended: the button turns on, and the next tap goes on to the download.
        dialog.setDownloadState(true, false, 0)
        // After the host reports the ad done, one more second passes. The next tap is reported as
        // watched at the same level, and it also leaves the dialog no longer added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        download.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false to 1, true to 1), taps)
        assertFalse(dialog.isAdded)
    }

    /**
     * The class-level hooks start StubServer once before the first test of this class and stop it
     * after the last.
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
