/*
 * Runs ShopViewModel over tables filled by real syncs against the local server, which the
 * companion starts once per class. Each setUp resets the preferences singleton, reports an
 * internet connection, clears the database, then runs the version, sticker and background-category
 * syncs on the IO dispatcher before it creates the view model. The category LiveData are observed
 * forever, with no lifecycle owner, so they stay active and deliver values. Assertions poll with
 * waitFor, which idles the main looper until the lists arrive.
 */
package unnamed

import android.app.Application
import com.dorvetor.flowerframe.api.ServiceGenerator
import com.dorvetor.flowerframe.api.database.FrameDatabase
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

/** The shop over the tables that the syncs fill from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ShopViewModelTest {
    private lateinit var app: Application
    private lateinit var db: FrameDatabase
    private lateinit var vm: ShopViewModel

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // Reset before any code reads preferences, so the store binds to this test's application.
        resetPreferencesStore()
        goOnline(app)
        FrameDatabase.init(app)
        db = FrameDatabase.getInstance()
        val api = ServiceGenerator.getApiService()
        // runBlocking returns only after the block ends, so the view model below is created over
        // already filled tables.
        io {
            db.clearAllTables()
            FrameDataSync.syncVersion(app, api, db.versionDao()) {}
            StickerSync.syncStickerVersionInBackground(app, api, db)
            BackgroundCategoryRepository.startCategorySync(app, api, db)
        }
        vm = ShopViewModel(app)
        vm.stickerCategories.observeForever {}
        vm.backgroundCategories.observeForever {}
    }

    /**
     * Runs Room work off the main thread while still blocking the test until the block returns.
     */
    private fun <T> io(block: suspend () -> T) = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun stickerAndBackgroundPacksAreListedAndADownloadMarksItsPack() {
        waitFor { vm.stickerCategories.value.orEmpty().isNotEmpty() && vm.backgroundCategories.value.orEmpty().isNotEmpty() }
        assertEquals(setOf("blossoms", "hearts"), vm.stickerCategories.value!!.map { it.stickerCategoryId }.toSet())
        assertEquals(setOf("pastel", "bright"), vm.backgroundCategories.value!!.map { it.backgroundCategoryId }.toSet())

        // downloadSticker is expected to return true, and then the same category in the refreshed
        // list to turn isDownloaded.
        assertTrue(vm.downloadSticker(vm.stickerCategories.value!!.first { it.stickerCategoryId == "blossoms" }))
        waitFor { vm.stickerCategories.value!!.first { it.stickerCategoryId == "blossoms" }.isDownloaded }
    }

    @Test
    fun aVipPackStaysLockedForAnUnpaidUser() {
        // levelVip is raised on the loaded copy only; nothing writes it back, so the refusal must
        // come from the object passed in.
        val pastel = io { db.backgroundCategoryDao().findById("pastel")!! }.apply { levelVip = 2 }
        assertFalse(vm.downloadBackground(pastel))
        // A refused download is expected to publish the category id in vipRequired, to record no
        // progress entry and to leave the stored row undownloaded.
        assertEquals("pastel", vm.vipRequired.value)
        assertFalse(vm.downloadViewModel.itemProgressMap.containsKey("pastel"))
        assertFalse(io { db.backgroundCategoryDao().findById("pastel")!!.isDownloaded })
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
