/*
 * Hosts the text editor's FontFragment or TextPresetFragment inside an EditorActivity, against the
 * catalogue from StubServer. Each test checks what the list shows and what a tap on a row does.
 * setUp resets preferences and tables and syncs the version table before each test, and each test
 * then stores the rows it needs. A tap on a row that isn't usable yet starts a download, and the
 * test polls until the row reads as available. A tap on a usable row publishes its value through
 * the TextEditorViewModel that the test fetches from the activity.
 */
package unnamed

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dorvetor.flowerframe.api.ServiceGenerator
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.api.model.font.Font
import com.dorvetor.flowerframe.api.model.font.FontOffline
import com.dorvetor.flowerframe.api.model.preset.TextPreset
import com.dorvetor.flowerframe.ui.activities.edit.edit.EditorActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The text editor's font and preset pages, on the stand-in catalogue server. */
@RunWith(RobolectricTestRunner::class)
class FontPresetPagesTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var db: FrameDatabase
    private val api get() = ServiceGenerator.getApiService()

    /**
     * Runs a suspending call to completion on Dispatchers.IO, blocking the test thread until it
     * returns.
     */
    private fun <T> io(block: suspend () -> T) = runBlocking(Dispatchers.IO) { block() }

    @Before
    fun setUp() = io {
        resetPreferencesStore()
        goOnline(app)
        FrameDatabase.init(app)
        db = FrameDatabase.getInstance()
        db.clearAllTables()
        FrameDataSync.syncVersion(app, api, db.versionDao()) {}
    }

    private fun <F : Fragment> show(fragment: F): Pair<EditorActivity, F> {
        // The activity is built without a photo intent. setContentView then swaps its layout for a
        // bare FrameLayout whose id is offset from android.R.id.content, so it doesn't clash with
        // the window's content frame.
        val activity = Robolectric.buildActivity(EditorActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = android.R.id.content + 1 })
        // commitNow attaches the fragment synchronously, so its binding exists on return; idling
        // then runs whatever the fragment posted.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content + 1, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    @Test
    fun fontPageListsOfflineThenCatalogueFontsAndDownloadsOneNotReadyOnTap() {
        io {
            FontSync.startFontSync(app, api, db)
            // An offline font row, which the page lists ahead of the catalogue fonts.
            db.fontOfflineDao().insertAll(listOf(FontOffline("bundled", "fonts/bundled.ttf", "", true)))
            db.fontDao().update(db.fontDao().findFontById("dejavu_sans")!!.apply { isDownloaded = true })
            // On the device, but the catalogue has a newer file: not usable until downloaded again.
            db.fontDao().update(db.fontDao().findFontById("dejavu_serif")!!.apply { isDownloaded = true; isUpdate = true })
        }
        val (activity, page) = show(FontFragment.newInstance())
        val store = ViewModelProvider(activity)[TextEditorViewModel::class.java]
        val recycler = page.binding.recyclerFont
        val adapter = recycler.adapter as FontAdapter
        // Exactly three rows: the offline font followed by the two catalogue fonts marked
        // downloaded, in the order asserted below.
        waitFor { adapter.items.size == 3 }
        // Rows are either Font or FontOffline, so each id is read through a cast.
        assertEquals(listOf("bundled", "dejavu_sans", "dejavu_serif"), adapter.items.map { if (it is Font) it.id else (it as FontOffline).id })

        tapRow(recycler, 0) { (it as FontAdapter.FontViewHolder).layoutRoot }
        // The offline font's path is published as is, with no download.
        assertEquals("fonts/bundled.ttf", store.fontPathEvent.value)

        // dejavu_serif carries isUpdate, so the tap downloads it again; the test waits first for
        // the stored row and then for the adapter's copy to report isAvailable.
        tapRow(recycler, 2) { (it as FontAdapter.FontViewHolder).layoutRoot }
        waitFor { io { db.fontDao().findFontById("dejavu_serif")!! }.isAvailable() }
        waitFor { (adapter.items[2] as Font).isAvailable() }
        assertTrue(File((adapter.items[2] as Font).fontPath).isFile)
    }

    @Test
    fun presetPageDownloadsATappedPresetAndAppliesItThroughTheSharedState() {
        // No preset sync runs here, so the page for "greetings" must load its two rows by itself.
        val (activity, page) = show(TextPresetFragment.newInstance("greetings"))
        val store = ViewModelProvider(activity)[TextEditorViewModel::class.java]
        val recycler = page.binding.recyclerPreset
        val adapter = recycler.adapter as TextPresetAdapter
        waitFor { adapter.itemCount == 2 }
        // The position is looked up by id, because this test does not fix the adapter's order.
        val hello = adapter.currentList.indexOfFirst { (it as TextPreset).id == "hello" }

        // Not on the device yet: the tap downloads it, and the row comes back downloaded.
        tapRow(recycler, hello) { (it as TextPresetAdapter.PresetViewHolder).rootLayout }
        // Waits until the page's download progress is present and empty, meaning no download is
        // still running.
        waitFor { page.viewModel.downloadProgress.value?.isEmpty() == true }
        assertTrue((adapter.currentList[hello] as TextPreset).isDownloaded)

        // A second tap on the same row, now downloaded, applies the preset instead of downloading
        // it.
        tapRow(recycler, hello) { (it as TextPresetAdapter.PresetViewHolder).rootLayout }
        val applied = store.textPresetEvent.value!!
        assertEquals("hello", applied.id)
        // The applied preset carries its stored text colour as a #rrggbb string.
        assertEquals("#00897b", applied.textPresetData.textColor)
        assertTrue(File(applied.fontPath).isFile)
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
