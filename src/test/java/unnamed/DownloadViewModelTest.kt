/*
 * Drives DownloadViewModel against the catalogue that StubServer serves. The companion starts the
 * server once before the class and stops it after the class. Each test first runs the sync
 * routines that fill the Room tables. It then hands rows read from FrameDatabase to a download
 * method and polls with waitFor until the row's downloaded flag flips, before checking that the
 * stored paths name real files. setUp runs before every test: it resets preferences, calls
 * goOnline, clears every table and syncs the version table, and only then builds a fresh view
 * model.
 */
package unnamed

import android.app.Application
import com.dorvetor.flowerframe.api.ServiceGenerator
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.api.model.preset.TextPreset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.DownloadViewModel.DownloadType
import java.io.File

/** One download of each kind from the stand-in server: its files land on disk and its row is marked downloaded. */
@RunWith(RobolectricTestRunner::class)
class DownloadViewModelTest {
    /**
     * All three are assigned in setUp before each test, so every test starts from empty tables and
     * a new view model.
     */
    private lateinit var app: Application
    private lateinit var db: FrameDatabase
    private lateinit var vm: DownloadViewModel
    /**
     * A getter rather than a stored value, so each use calls ServiceGenerator.getApiService()
     * again.
     */
    private val api get() = ServiceGenerator.getApiService()

    @Before
    fun setUp() = io {
        app = RuntimeEnvironment.getApplication()
        resetPreferencesStore()
        goOnline(app)
        FrameDatabase.init(app)
        db = FrameDatabase.getInstance()
        // Clearing comes before the version sync, so the version rows the sync writes are kept.
        db.clearAllTables()
        FrameDataSync.syncVersion(app, api, db.versionDao()) {}
        vm = DownloadViewModel(app)
    }

    /**
     * Runs a suspending DAO or sync call to completion on Dispatchers.IO and returns its result,
     * blocking the test thread meanwhile, so calls made through it happen strictly in order.
     */
    private fun <T> io(block: suspend () -> T) = runBlocking(Dispatchers.IO) { block() }

    /**
     * False for null and for a missing path or a directory, so an unset path fails the assertion
     * instead of throwing.
     */
    private fun exists(path: String?) = path != null && File(path).isFile

    @Test
    fun frameDownloadSavesItsFilesAndFonts() {
        // Fills the frames table, so the lookup of "rose" below finds a row; the !! fails the test
        // if the sync stored none.
        io { FrameSyncManager.launchFrameSync(app, api, db, onFailure = {}) }
        vm.downloadFrame(io { db.framesDao().findFrameById("rose")!! })

        // Re-reads the row on every poll, since an entity read earlier keeps the flag value it had
        // when it was read.
        waitFor { io { db.framesDao().findFrameById("rose")!!.isDownloaded } }
        val frame = io { db.framesDao().findFrameById("rose")!! }
        // Index 0 requires the rose frame to carry at least one sticker coordinate and one preset
        // text.
        assertTrue(exists(frame.thumb) && exists(frame.temp) && exists(frame.dataStickerCoordinates[0].imagePath))
        assertTrue(frame.dataPresetText[0].fontPath.endsWith("font_text.ttf") && exists(frame.dataPresetText[0].thumb))
        // The font must also appear in the offline font table under the same path, and that row is
        // polled for on its own.
        waitFor { io { db.fontOfflineDao().getAll() }.any { it.fontPath == frame.dataPresetText[0].fontPath } }
    }

    @Test
    fun packDownloadsUnzipAndMarkTheirRows() {
        // Each sync fills the tables that a lookup below reads: collages for "grid", background
        // categories and the "pastel" backgrounds, and sticker categories and the "blossoms"
        // items.
        io {
            FrameSyncRepository.startSyncWithCallback(app, "grid", api, db) {}
            BackgroundCategoryRepository.startCategorySync(app, api, db)
            BackgroundCategoryRepository.startBackgroundSync(app, "pastel", false, api, db)
            StickerSync.syncStickerVersionInBackground(app, api, db)
            StickerSync.syncStickerItemsInBackground(app, "blossoms", false, api, db) {}
        }
        // All three downloads start before any wait, so each is then awaited through its own row.
        vm.downloadFrameCollage(io { db.frameCollageDao().findById("grid_3")!! })
        vm.downloadBackgroundCategory(io { db.backgroundCategoryDao().findById("pastel")!! })
        vm.downloadStickerCategory(io { db.stickerCategoryDao().findById("blossoms")!! })

        waitFor { io { db.frameCollageDao().findById("grid_3")!!.isDownloaded } }
        val collage = io { db.frameCollageDao().findById("grid_3")!! }
        // Only file names are compared, in order, so the directory the parts are stored in may
        // vary.
        assertEquals(listOf("1.png", "2.png", "3.png"), collage.listPartImage.map { File(it).name })
        assertTrue(collage.listPartImage.all(::exists) && exists(collage.thumb))

        waitFor { io { db.backgroundCategoryDao().findById("pastel")!!.isDownloaded } }
        assertTrue(exists(io { db.backgroundCategoryDao().findById("pastel")!!.thumb }))
        // localPath returns null when no row matches, and exists() turns that into a failed
        // assertion.
        assertTrue(exists(localPath("SELECT image FROM background WHERE backgroundId = 'pastel_2'")))

        waitFor { io { db.stickerCategoryDao().findById("blossoms")!!.isDownloaded } }
        assertTrue(exists(localPath("SELECT temp FROM sticker WHERE stickerId = 'blossom_3'")))
    }

    @Test
    fun presetAndFontDownloadsMarkTheirRows() {
        io {
            PresetSync.downloadPresetsInBackground(app, "greetings", api, db) {}
            FontSync.startFontSync(app, api, db)
        }
        // The download flag acts as part of the lookup: the row is found here as not downloaded
        // and later as downloaded, so a null from the later query means the download hasn't
        // finished.
        val preset = io { db.presetDao().findByIdWithDownloadFlag("hello", false)!! }
        vm.downloadTextPreset(preset)
        vm.downloadFont(io { db.fontDao().findFontById("dejavu_mono")!! })

        waitFor { io { db.presetDao().findByIdWithDownloadFlag("hello", true) } != null }
        val stored: TextPreset = io { db.presetDao().findByIdWithDownloadFlag("hello", true)!! }
        // imageUrl is checked as a file, so after the download it must hold a local path.
        assertTrue(exists(stored.fontPath) && exists(stored.thumb) && exists(stored.imageUrl))
        waitFor { io { db.fontDao().findFontById("dejavu_mono")!!.isDownloaded } }
        val font = io { db.fontDao().findFontById("dejavu_mono")!! }
        assertTrue(exists(font.fontPath) && exists(font.thumb))
    }

    @Test
    fun aFailedDownloadReportsItsError() {
        io { StickerSync.syncStickerVersionInBackground(app, api, db) }
        // Only this in-memory object gets the altered zip URL; the stored row is not updated, and
        // the view model downloads from the object it is handed.
        val category = io { db.stickerCategoryDao().findById("hearts")!! }.apply { zipFileUrl += ".missing" }
        vm.downloadStickerCategory(category)

        // Polls the error event rather than the row, because a failed download leaves the row
        // unflagged.
        waitFor { vm.errorLiveData.value != null }
        // assertEquals compares through equals, so the id, the STICKER type, the false flag and
        // TIMEOUT must all match.
        assertEquals(DownloadError("hearts", DownloadType.STICKER, false, DownloadError.NetworkError.TIMEOUT), vm.errorLiveData.value)
        // The progress entry for "hearts" must exist (the !! fails otherwise) and must no longer
        // be downloading.
        assertFalse(vm.itemProgressMap["hearts"]!!.isDownloading)
        assertFalse(io { db.stickerCategoryDao().findById("hearts")!!.isDownloaded })
    }

    /**
     * Runs raw SQL on the readable SQLite handle and returns the first column of the first row, or
     * null when nothing matches; use closes the cursor either way.
     */
    private fun localPath(sql: String): String? =
        db.openHelper.readableDatabase.query(sql).use { if (it.moveToFirst()) it.getString(0) else null }

    companion object {
        /**
         * Started before any setUp runs, and setUp's version sync already calls the api.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() = StubServer.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.stop()
    }
}
