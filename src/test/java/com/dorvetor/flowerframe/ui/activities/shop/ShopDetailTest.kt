package com.dorvetor.flowerframe.ui.activities.shop

import android.Manifest
import android.app.Application
import android.os.Looper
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
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.BackgroundCategoryRepository
import unnamed.CategoryBackgroundAdapter
import unnamed.CollageDetailFragment
import unnamed.FrameDataSync
import unnamed.ShopDetailAdapter
import unnamed.ShopViewModel
import unnamed.StubServer
import unnamed.goOnline
import unnamed.resetPreferencesStore
import unnamed.waitFor
import java.time.Duration

/** A background pack's detail, opened from the shop's list, over the stand-in server's catalogue. */
@RunWith(RobolectricTestRunner::class)
class ShopDetailTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val db get() = FrameDatabase.getInstance()

    private fun <T> io(block: suspend () -> T) = runBlocking(Dispatchers.IO) { block() }

    @Before
    fun setUp() {
        resetPreferencesStore()
        goOnline(app)
        FrameDatabase.init(app)
        val api = ServiceGenerator.getApiService()
        io {
            db.clearAllTables()
            FrameDataSync.syncVersion(app, api, db.versionDao()) {}
            BackgroundCategoryRepository.startCategorySync(app, api, db)
            BackgroundCategoryRepository.startBackgroundSync(app, "pastel", false, api, db)
        }
    }

    /** Opens the shop's background tab and taps the logo of the pack at position. */
    private fun openDetail(position: Int): Pair<ShopActivity, CollageDetailFragment> {
        val shop = Robolectric.buildActivity(ShopActivity::class.java).setup().get()
        shop.binding.tabShop.getTabAt(1)!!.select()
        val list = { shop.findViewById<RecyclerView>(R.id.recyclerCategory) }
        waitFor { (list()?.adapter?.itemCount ?: 0) > position }
        list().measure(0, 0); list().layout(0, 0, 800, 2000)
        (list().findViewHolderForAdapterPosition(position) as CategoryBackgroundAdapter.CategoryViewHolder).binding.imageLogo.performClick()
        waitFor { shop.supportFragmentManager.findFragmentById(R.id.containerShop) is CollageDetailFragment }
        return shop to shop.supportFragmentManager.findFragmentById(R.id.containerShop) as CollageDetailFragment
    }

    @Test
    fun aPackDetailListsItsItemsDownloadsFromThePackAddressAndUseOpensThePicker() {
        val (shop, detail) = openDetail(0)
        val adapter = detail.getRecyclerView().adapter as ShopDetailAdapter
        waitFor { adapter.itemCount == 5 }
        val title = adapter.shopDetails[0] as ShopTitle
        assertEquals("pastel", title.categoryId)
        // The pack's backgrounds from the database, highest order first, after the title and error rows.
        val stored = io { db.backgroundDao().observeAll() }.let { live ->
            live.observeForever {}; waitFor { live.value != null }; live.value!!
        }.filter { it.backgroundCategoryId == "pastel" }.sortedByDescending { it.order }
        assertEquals(stored.map { it.backgroundId }, adapter.shopDetails.drop(2).map { (it as Background).backgroundId })

        // The download bar asks for the archive at the pack's address, which installs the pack.
        detail.binding.llDetailDownload.performClick()
        val downloads = (shop.viewModel as ShopViewModel).downloadViewModel
        waitFor { downloads.itemProgressMap.containsKey("pastel") }
        waitFor { io { db.backgroundCategoryDao().findById("pastel")!!.isDownloaded } }
        waitFor { detail.viewModel.isEnabled }

        // Use: the picker opens with the pack's CollageData.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        detail.binding.llDetailDownload.performClick()
        val intent = shadowOf(shop).nextStartedActivity
        assertEquals(MultiSelectedActivity::class.java.name, intent.component?.className)
        val data = intent.getBundleExtra(MultiSelectedActivity.BUNDLE_COLLAGE_DATA)!!
            .getParcelable<CollageData>(MultiSelectedActivity.KEY_COLLAGE_DATA)
        assertEquals(CollageData(CollageData.TYPE_BACKGROUND, backgroundCategoryId = "pastel"), data)
    }

    @Test
    fun aVipPackStaysLockedForAnUnpaidUser() {
        io { db.backgroundCategoryDao().update(db.backgroundCategoryDao().findById("pastel")!!.apply { levelVip = 2 }) }
        val (shop, detail) = openDetail(0)
        waitFor { (detail.getRecyclerView().adapter?.itemCount ?: 0) > 2 }

        detail.binding.llDetailDownload.performClick()
        waitFor { detail.viewModel.isLocked }
        assertEquals("pastel", (shop.viewModel as ShopViewModel).vipRequired.value)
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
