/*
 * Runs each catalogue sync against the local server, started once per class, and checks the rows
 * and version counters it leaves in Room. setUp, on the IO dispatcher, resets the preferences
 * singleton, reports an internet connection and clears every table, so each test starts empty. The
 * section syncs are called after syncVersion has stored the server's version row. The assertions
 * right after each call rely on the sync having finished by the time it returns. The last test
 * swaps in an ApiService whose every call throws, to check what a failed fetch leaves behind.
 */
package unnamed

import android.app.Application
import com.dorvetor.flowerframe.api.ApiService
import com.dorvetor.flowerframe.api.ServiceGenerator
import com.dorvetor.flowerframe.api.database.FrameDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** The catalogue syncs against the stand-in server: each fills its tables from the server's pages. */
@RunWith(RobolectricTestRunner::class)
class SyncTest {
    private lateinit var app: Application
    private lateinit var db: FrameDatabase
    /**
     * A getter, so ServiceGenerator is asked on every use rather than once when the test object is
     * built.
     */
    private val api get() = ServiceGenerator.getApiService()

    @Before
    fun setUp() = io {
        app = RuntimeEnvironment.getApplication()
        resetPreferencesStore()
        goOnline(app)
        FrameDatabase.init(app)
        db = FrameDatabase.getInstance()
        db.clearAllTables()
    }

    private fun io(block: suspend () -> Unit) = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun catalogueRefreshChecksTheVersionThenStoresTheHomeCategories() = io {
        var done = false
        // The callback is the only signal of completion; the assertion below expects it to have
        // run before refreshAll returned.
        FrameDataSync.refreshAll(app, api, db) { done = true }

        assertTrue(done)
        val version = db.versionDao().getVersion()!!
        assertEquals(3, version.frameCategoryVersion)
        // Each stored section is stamped with the server's version, so the next refresh skips it.
        assertEquals(3, version.localFrameCategoryVersion)
        assertEquals(2, version.localStickerCategoryVersion)
        assertEquals(2, version.localBackgroundCategoryVersion)
        // Two frame categories come from the server's home data.
        assertEquals(2, db.frameCategoryDao().count())
        assertEquals(2, db.stickerCategoryDao().count())
        assertTrue(db.backgroundCategoryDao().findById("pastel") != null)
    }

    @Test
    fun framesAreStoredAndTheirVersionAdvancesOnceAllArrived() = io {
        // The version row must exist first; localFrameVersion is expected at 3 only once onSuccess
        // has fired.
        FrameDataSync.syncVersion(app, api, db.versionDao()) {}
        var finished = false
        FrameSyncManager.launchFrameSync(app, api, db, onFailure = {}, onSuccess = { finished = true })

        assertTrue(finished)
        assertEquals(5, db.framesDao().count())
        // A frame's category ids are stored as a list, in the server's order.
        assertEquals(listOf("love", "flowers"), db.framesDao().findFrameById("roses_love")!!.categoriesIds)
        assertEquals(3, db.versionDao().getVersion()!!.localFrameVersion)
    }

    @Test
    fun eachCatalogueSyncFillsItsTables() = io {
        FrameDataSync.syncVersion(app, api, db.versionDao()) {}

        // startSync fills the collage categories, and startSyncWithCallback then fetches the
        // collages of "grid" alone.
        FrameSyncRepository.startSync(app, api, db)
        FrameSyncRepository.startSyncWithCallback(app, "grid", api, db) {}
        assertEquals(2, db.frameCollageCategoryDao().count())
        assertEquals(2, db.frameCollageDao().countByCategoryId("grid"))

        FontSync.startFontSync(app, api, db)
        assertEquals(3, db.fontDao().count())

        BackgroundCategoryRepository.startCategorySync(app, api, db)
        BackgroundCategoryRepository.startBackgroundSync(app, "pastel", false, api, db)
        assertEquals(2, db.backgroundCategoryDao().count())
        assertEquals(3, db.backgroundDao().countByCategoryId("pastel"))

        StickerSync.syncStickerVersionInBackground(app, api, db)
        var completed = false
        StickerSync.syncStickerItemsInBackground(app, "blossoms", false, api, db) { completed = true }
        assertEquals(2, db.stickerCategoryDao().count())
        assertEquals(4, db.stickerDao().countByCategoryId("blossoms"))
        // The screen waits for this call to stop its loading state.
        assertTrue(completed)

        PresetSync.syncPresetsInBackground(app, api, db)
        PresetSync.downloadPresetsInBackground(app, "greetings", api, db) {}
        // Preset categories are expected in stored order, "greetings" before "quotes".
        assertEquals(listOf("greetings", "quotes"), db.presetCategoryDao().getAll().map { it.name })
        assertEquals(2, db.presetDao().countByCategoryId("greetings"))

        val version = db.versionDao().getVersion()!!
        // Order of the list: collage category, collage, font, background, sticker, preset.
        assertEquals(listOf(1, 1, 1, 2, 2, 1), listOf(version.localCollageCategoryVersion, version.localCollageVersion,
            version.localFontVersion, version.localBackgroundVersion, version.localStickerVersion, version.localPresetVersion))
    }

    @Test
    fun aFailedFirstPageKeepsTheStoredStickersAndFontsAndTheirUpdatePending() = io {
        // A full successful run first stores 4 "blossoms" stickers and 3 fonts.
        FrameDataSync.syncVersion(app, api, db.versionDao()) {}
        StickerSync.syncStickerVersionInBackground(app, api, db)
        StickerSync.syncStickerItemsInBackground(app, "blossoms", false, api, db) {}
        FontSync.startFontSync(app, api, db)
        // Lowers the local counters (sticker to 1, font to 0) so the next run sees both sections
        // behind the server.
        db.versionDao().update(db.versionDao().getVersion()!!.apply { localStickerVersion = 1; localFontVersion = 0 })

        // A dynamic proxy whose every method throws, so the first page request of each sync fails.
        val noAnswer = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, _, _ ->
            error("the server does not answer")
        } as ApiService
        var completed = false
        StickerSync.syncStickerItemsInBackground(app, "blossoms", false, noAnswer, db) { completed = true }
        FontSync.startFontSync(app, noAnswer, db)

        assertTrue(completed)
        // The counts match the earlier successful run: the failed fetch leaves stored rows in
        // place.
        assertEquals(4, db.stickerDao().countByCategoryId("blossoms"))
        assertEquals(3, db.fontDao().count())
        val version = db.versionDao().getVersion()!!
        // The local versions were not advanced, so both sections are expected to still report an
        // update pending.
        assertTrue(version.isStickerNeedUpdate && version.isFontNeedUpdate)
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
