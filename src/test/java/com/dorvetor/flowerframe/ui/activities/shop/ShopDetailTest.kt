/*
 * Exercises a shop pack's detail page over a catalogue served by StubServer, which is started once
 * for the class and stopped after it. setUp clears the tables before each test and re-syncs the
 * version, the category list and the backgrounds of the "pastel" pack. openDetail starts the shop,
 * picks a tab and taps a pack to show its detail fragment. downloadAndUse taps the detail's bar
 * twice: first to download the pack, then, once it is installed and enabled, to open the photo
 * picker. The tests follow that intent on into the collage screen, or check that a VIP pack stays
 * locked.
 */
package com.dorvetor.flowerframe.ui.activities.shop

import android.Manifest
import android.app.Application
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.api.ServiceGenerator
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.api.model.ShopTitle
import com.dorvetor.flowerframe.api.model.background.Background
import com.dorvetor.flowerframe.ui.activities.selected.MultiSelectedActivity
import com.dorvetor.flowerframe.ui.activities.selected.model.CollageData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.BackgroundCategoryRepository
import unnamed.collageOfTwoPhotos
import unnamed.ItemStickerBinding
import unnamed.CollageDetailFragment
import unnamed.FrameDataSync
import unnamed.ShopDetailAdapter
import unnamed.ShopViewModel
import unnamed.StickerSync
import unnamed.StubServer
import unnamed.goOnline
import unnamed.resetPreferencesStore
import unnamed.waitFor
import java.time.Duration

/** A background pack's detail, opened from the shop's list, over the stand-in server's catalogue. */
@RunWith(RobolectricTestRunner::class)
class ShopDetailTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use reads the database instance set up by FrameDatabase.init in setUp.
     */
    private val db get() = FrameDatabase.getInstance()

    /**
     * Runs a suspending block on the IO dispatcher and blocks the test thread until it returns,
     * keeping database and network work off the main thread.
     */
    private fun <T> io(block: suspend () -> T) = runBlocking(Dispatchers.IO) { block() }

    @Before
    fun setUp() {
        resetPreferencesStore()
        goOnline(app)
        // Calls happen in this order: preferences reset, network reported online, database
        // initialised, then tables cleared and the version, category list and pastel backgrounds
        // synced.
        FrameDatabase.init(app)
        val api = ServiceGenerator.getApiService()
        io {
            db.clearAllTables()
            FrameDataSync.syncVersion(app, api, db.versionDao()) {}
            BackgroundCategoryRepository.startCategorySync(app, api, db)
            BackgroundCategoryRepository.startBackgroundSync(app, "pastel", false, api, db)
        }
    }

    /** Opens the shop's background tab (or [tab]) and taps the logo of the pack at position. */
    private fun openDetail(position: Int, tab: Int = 1): Pair<ShopActivity, CollageDetailFragment> {
        val shop = Robolectric.buildActivity(ShopActivity::class.java).setup().get()
        shop.binding.tabShop.getTabAt(tab)!!.select()
        // Looks the list up anew on each call, so it sees the view present at that moment; it may
        // be null before the tab shows it.
        val list = { shop.findViewById<RecyclerView>(R.id.recyclerCategory) }
        // Waits until the list holds more items than position, so the wanted row exists before it
        // is tapped.
        waitFor { (list()?.adapter?.itemCount ?: 0) > position }
        // Measure and layout make the RecyclerView bind its rows, so the view holder at position
        // can be found.
        list().measure(0, 0); list().layout(0, 0, 800, 2000)
        ItemStickerBinding.bind(list().findViewHolderForAdapterPosition(position)!!.itemView).imageLogo.performClick()
        // The tap on a pack swaps the shop's container to the detail fragment, possibly later,
        // hence the wait.
        waitFor { shop.supportFragmentManager.findFragmentById(R.id.containerShop) is CollageDetailFragment }
        return shop to shop.supportFragmentManager.findFragmentById(R.id.containerShop) as CollageDetailFragment
    }

    /** The detail's bar downloads the pack; once it is in, Use opens the picker, whose intent this gives. */
    private fun downloadAndUse(shop: ShopActivity, detail: CollageDetailFragment, id: String, downloaded: suspend () -> Boolean): Intent {
        detail.binding.llDetailDownload.performClick()
        val downloads = (shop.viewModel as ShopViewModel).downloadViewModel
        // A progress entry for the id shows the download went through the shop's download view
        // model.
        waitFor { downloads.itemProgressMap.containsKey(id) }
        // The downloaded check is run on IO at each poll, until the database reports the pack
        // installed.
        waitFor { io { downloaded() } }
        waitFor { detail.viewModel.isEnabled }
        // Grants the media permission before Use, so the second tap can go on to the picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The same bar, now enabled after the download, acts as Use and starts the picker.
        detail.binding.llDetailDownload.performClick()
        return shadowOf(shop).nextStartedActivity
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPackDetailListsItsItemsDownloadsFromThePackAddressAndUseMakesItsFirstPictureTheCollagesBackground() {
        val (shop, detail) = openDetail(0)
        val adapter = detail.getRecyclerView().adapter as ShopDetailAdapter
        // Five rows: the title row and the error row, then the pack's three backgrounds, which the
        // drop(2) below relies on.
        waitFor { adapter.itemCount == 5 }
        val title = adapter.shopDetails[0] as ShopTitle
        assertEquals("pastel", title.categoryId)
        // The pack's backgrounds from the database, highest order first, after the title and error rows.
        val stored = io { db.backgroundDao().observeAll() }.let { live ->
            live.observeForever {}; waitFor { live.value != null }; live.value!!
        }.filter { it.backgroundCategoryId == "pastel" }.sortedByDescending { it.order }
        assertEquals(stored.map { it.backgroundId }, adapter.shopDetails.drop(2).map { (it as Background).backgroundId })

        // The download bar asks for the archive at the pack's address, which installs the pack;
        // Use opens the picker with the pack's CollageData.
        val intent = downloadAndUse(shop, detail, "pastel") { db.backgroundCategoryDao().findById("pastel")!!.isDownloaded }
        assertEquals(MultiSelectedActivity::class.java.name, intent.component?.className)
        val data = intent.getBundleExtra(MultiSelectedActivity.BUNDLE_COLLAGE_DATA)!!
            .getParcelable<CollageData>(MultiSelectedActivity.KEY_COLLAGE_DATA)
        // Only the type and the background category are set in the expected CollageData.
        assertEquals(CollageData(CollageData.TYPE_BACKGROUND, backgroundCategoryId = "pastel"), data)

        // The collage of the picked photos lies on the pack's first picture (pastel_1, light blue), and is saved so.
        val collage = collageOfTwoPhotos(intent)
        // The row takes the pack before its picture is decoded and drawn: wait for both.
        waitFor {
            // Idles inside the wait so each poll runs the decoding and drawing work posted since
            // the last one.
            shadowOf(Looper.getMainLooper()).idle()
            collage.viewModel.editorLiveData.value?.backgroundEditor?.backgroundCategoryId == "pastel" &&
                collage.binding.templateViewCollage.backgroundView.visibility == View.VISIBLE
        }
        // Kept to compare by identity: a new message object counts as a fresh save even if its
        // content equals the old one.
        val before = collage.viewModel.messageLiveData.value
        collage.binding.toolbar.binding.tvAction.performClick()
        waitFor { collage.viewModel.messageLiveData.value !== before }
        // The message carries the saved file's path; the pixel at (2, 2) of that image is read.
        val corner = BitmapFactory.decodeFile(collage.viewModel.messageLiveData.value!!.message).getPixel(2, 2)
        val pastel = Color.rgb(0xb3, 0xe5, 0xfc)
        // Each of red, green and blue must be within 8 of the expected colour, e.g. a red of 0xb3
        // plus or minus 8 passes.
        assertTrue(listOf(Color::red, Color::green, Color::blue).all { Math.abs(it(corner) - it(pastel)) <= 8 })
    }

    @Test
    fun aStickerPacksUseOpensTheCollagesStickerPanelOnThatPack() {
        // setUp does not sync stickers, so the sticker catalogue is synced here before the sticker
        // tab is opened.
        io { StickerSync.syncStickerVersionInBackground(app, ServiceGenerator.getApiService(), db) }
        // Tab 0 holds the sticker packs; position 1 is the pack downloaded below as "hearts".
        val (shop, detail) = openDetail(1, tab = 0)
        // Its title and empty rows (two stickers make no whole row of four).
        waitFor { (detail.getRecyclerView().adapter?.itemCount ?: 0) == 2 }
        val use = downloadAndUse(shop, detail, "hearts") { db.stickerCategoryDao().findById("hearts")!!.isDownloaded }

        val panel = collageOfTwoPhotos(use).binding.tattooLibView
        assertEquals(View.VISIBLE, panel.visibility)
        // The panel is expected to switch to the pack's tab at index 1, possibly after opening,
        // hence the wait.
        waitFor { panel.viewPager.currentItem == 1 }
        assertEquals("Hearts", panel.tabLayout.getTabAt(panel.viewPager.currentItem)!!.text)
    }

    @Test
    fun aVipPackStaysLockedForAnUnpaidUser() {
        // Raises the pack's VIP level to 2 in the database before the shop reads it.
        io { db.backgroundCategoryDao().update(db.backgroundCategoryDao().findById("pastel")!!.apply { levelVip = 2 }) }
        val (shop, detail) = openDetail(0)
        waitFor { (detail.getRecyclerView().adapter?.itemCount ?: 0) > 2 }

        detail.binding.llDetailDownload.performClick()
        // For an unpaid user, the tap only locks the detail and reports the pack as needing VIP.
        waitFor { detail.viewModel.isLocked }
        assertEquals("pastel", (shop.viewModel as ShopViewModel).vipRequired.value)
        // No progress entry and no installed flag: the download never started.
        assertNull((shop.viewModel as ShopViewModel).downloadViewModel.itemProgressMap["pastel"])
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
