/*
 * Checks the shop's fonts tab, whose rows come from a font sync against StubServer; the server
 * runs once per class. openFontsTab resets the preferences and database, syncs versions and fonts,
 * and applies a change to the three stored fonts before the shop reads them. It then opens tab 3
 * and lays the list out so rows can be tapped. One test downloads a font and follows it through
 * the picker into the collage's text tool. The other checks that a VIP font stays locked while an
 * already downloaded VIP font can still be updated.
 */
package com.dorvetor.flowerframe.ui.activities.shop

import android.Manifest
import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.api.ServiceGenerator
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.api.model.font.Font
import com.dorvetor.flowerframe.ui.activities.selected.MultiSelectedActivity
import com.dorvetor.flowerframe.ui.activities.selected.model.CollageData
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
import org.robolectric.shadows.ShadowLooper
import unnamed.FontAdapter2
import unnamed.FontSync
import unnamed.FrameDataSync
import unnamed.ShopFontFragment
import unnamed.StubServer
import unnamed.TextEditFragment
import unnamed.TextSticker
import unnamed.collageOfTwoPhotos
import unnamed.goOnline
import unnamed.resetPreferencesStore
import unnamed.waitFor
import java.io.File

/** The shop's fonts tab over the font table that the font sync fills from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ShopFontsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val db get() = FrameDatabase.getInstance()

    /**
     * Blocks the test thread on the IO dispatcher, keeping the database work off the main thread.
     */
    private fun <T> io(block: suspend () -> T) = runBlocking(Dispatchers.IO) { block() }

    /**
     * Reads the stored row afresh on each call, so repeated calls see updates from the download; a
     * missing id throws.
     */
    private fun font(id: String): Font = io { db.fontDao().findFontById(id)!! }

    /** The synced fonts, with [change] applied to the stored rows, shown in the shop's fonts tab. */
    private fun openFontsTab(change: (Font) -> Unit = {}): Pair<ShopActivity, RecyclerView> {
        resetPreferencesStore()
        goOnline(app)
        io {
            db.clearAllTables()
            FrameDataSync.syncVersion(app, ServiceGenerator.getApiService(), db.versionDao()) {}
            FontSync.startFontSync(app, ServiceGenerator.getApiService(), db)
        }
        // The change is applied to each of the three synced fonts and written back; the default
        // change leaves them as synced.
        io { listOf("dejavu_sans", "dejavu_serif", "dejavu_mono").map { font(it).apply(change) }.forEach { db.fontDao().update(it) } }
        val shop = Robolectric.buildActivity(ShopActivity::class.java).setup().get()
        shop.binding.tabShop.getTabAt(3)!!.select()
        // Runs the posted fragment transaction, so the fonts fragment sits in the container before
        // it is looked up.
        ShadowLooper.idleMainLooper()
        val list = (shop.supportFragmentManager.findFragmentById(R.id.containerShop) as ShopFontFragment).getRecyclerView()
        waitFor { list.adapter!!.itemCount == 3 }
        list.measure(0, 0); list.layout(0, 0, 800, 2000)
        return shop to list
    }

    private fun row(list: RecyclerView, id: String): FontAdapter2.FontViewHolder {
        // An absent id gives position -1, for which no view holder exists, and the cast then
        // fails.
        val position = (list.adapter as FontAdapter2).getItems().indexOfFirst { (it as Font).id == id }
        return list.findViewHolderForAdapterPosition(position) as FontAdapter2.FontViewHolder
    }

    @Test
    fun tabListsTheFontsAndADownloadedFontIsTheCollagesFontForTypedText() {
        // Granted before the tab opens, so the download can go straight on to the picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val (shop, list) = openFontsTab()
        // The expected order is sans, serif, then mono.
        assertEquals(listOf("DejaVu Sans", "DejaVu Serif", "DejaVu Sans Mono"),
            (list.adapter as FontAdapter2).getItems().map { (it as Font).name })

        row(list, "dejavu_serif").binding.buttonDownload.performClick()
        waitFor { font("dejavu_serif").isDownloaded }
        // Once downloaded, the font goes on to the photo picker as the collage's font.
        waitFor { shadowOf(shop).peekNextStartedActivity() != null }
        val intent = shadowOf(shop).nextStartedActivity
        assertEquals(MultiSelectedActivity::class.java.name, intent.component?.className)
        val data = intent.getBundleExtra(MultiSelectedActivity.BUNDLE_COLLAGE_DATA)!!
            .getParcelable<CollageData>(MultiSelectedActivity.KEY_COLLAGE_DATA)!!
        val path = font("dejavu_serif").fontPath
        assertEquals(CollageData(CollageData.TYPE_FONT, fonts = listOf(path)), data)
        // A non-empty file at the stored path shows the font was actually written.
        assertTrue(File(path).length() > 0)

        // The collage of the picked photos opens the text tool with the font as the editor's: typed text takes it.
        val collage = collageOfTwoPhotos(intent)
        val stickers = collage.binding.templateViewCollage.stickerView
        // Idles inside the wait until the collage opens its text-editing fragment.
        waitFor { shadowOf(Looper.getMainLooper()).idle(); collage.supportFragmentManager.findFragmentByTag(TextEditFragment.TAG) != null }
        val editor = collage.supportFragmentManager.findFragmentByTag(TextEditFragment.TAG) as TextEditFragment
        editor.binding.edtContent.setText("Serif")
        editor.binding.imageSaveText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The single text sticker and the editor state both hold the downloaded font's path.
        assertEquals(path, (stickers.stickers.single() as TextSticker).data.textFontPath)
        assertEquals(path, collage.viewModel.editorLiveData.value!!.fontPath)
    }

    @Test
    fun aDownloadedFontWithAChangedSourceUpdatesEvenWhenVipWhileANewVipFontStaysLocked() {
        val (shop, list) = openFontsTab {
            // Every font becomes VIP level 2; mono is marked downloaded with an update pending and
            // an old path.
            it.levelVip = 2
            if (it.id == "dejavu_mono") { it.isDownloaded = true; it.isUpdate = true; it.fontPath = "/old/mono.ttf" }
        }
        val shopViewModel = shop.viewModel
        val mono = row(list, "dejavu_mono").binding.buttonDownload
        // The download control of a font with an update pending is expected to hold exactly one
        // TextView, showing the update label.
        assertEquals(app.getString(R.string.baseui_update), (0 until mono.childCount).map { mono.getChildAt(it) }
            .filterIsInstance<TextView>().single().text.toString())

        row(list, "dejavu_sans").binding.buttonDownload.performClick()
        assertEquals("dejavu_sans", shopViewModel.vipRequired.value)
        // A new VIP font only reports VIP as required and starts no download.
        assertFalse(shopViewModel.downloadViewModel.itemProgressMap.containsKey("dejavu_sans"))

        mono.performClick()
        // Mono updates in spite of its VIP level; isUpdate clears and the new path holds a
        // non-empty file.
        waitFor { !font("dejavu_mono").isUpdate }
        assertTrue(File(font("dejavu_mono").fontPath).length() > 0)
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
