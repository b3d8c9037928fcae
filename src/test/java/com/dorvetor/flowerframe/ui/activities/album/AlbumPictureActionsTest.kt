/*
 * Robolectric test of one saved picture going through the album's long-press menu: share, rename,
 * then delete. It installs TestMediaStore and inserts a media-store row under the album's folder.
 * It writes a real JPEG at the path the store reports, then opens AlbumActivity. The local
 * choose() lays out the grid, presses the first tile, waits for the popup menu and clicks the
 * wanted item. After each action, the test checks the files on disk and the adapter count; at the
 * end it also checks that the media-store row is gone.
 */
package com.dorvetor.flowerframe.ui.activities.album

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.application.MyApplication
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import unnamed.MediaStoreHelper
import unnamed.SelectedImageAdapter
import unnamed.TestMediaStore
import java.io.File
import java.util.concurrent.TimeUnit

/** A saved picture (a media-store row) shared, renamed and deleted from the album's long-press menu. */
@RunWith(RobolectricTestRunner::class)
class AlbumPictureActionsTest {

    @Test
    fun aSavedPictureIsSharedRenamedAndDeletedFromTheAlbum() {
        TestMediaStore.install()
        // As on a device, the public folders are under the external storage the media store indexes.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        val app = ApplicationProvider.getApplicationContext<MyApplication>()
        val folder = AlbumActivity.savedFolder(app)
        // The relative path names the folder savedFolder returns. The test then expects the row's
        // data path inside that folder, because savedPictures has to list it.
        val uri = MediaStoreHelper.companion.create().withContext(app)
            .insertMediaEntry("Pictures/${folder.name}/", "IMG_1.jpg", 1L, "image/jpeg")!!
        val saved = File(MediaStoreHelper.companion.create().withContext(app).queryDataPath(uri)!!)
        // The directories and the JPEG bytes are written here, at the path the row reports.
        saved.parentFile!!.mkdirs()
        saved.outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }

        val album = Robolectric.buildActivity(AlbumActivity::class.java).setup().get()
        // Idling lets the album finish loading before its list and adapter are read.
        ShadowLooper.idleMainLooper()
        val grid = album.binding.rvAlbum
        assertEquals(listOf(saved), AlbumActivity.savedPictures(app))
        assertEquals(1, grid.adapter!!.itemCount)
        fun choose(action: Int) {
            // The grid has no window, so it is measured and laid out by hand for position 0 to get
            // a view holder. This is repeated on each call, because the adapter changes between
            // actions.
            grid.measure(0, 0); grid.layout(0, 0, 600, 1200)
            val tile = grid.findViewHolderForAdapterPosition(0) as SelectedImageAdapter.ImageViewHolder
            val t = SystemClock.uptimeMillis()
            // Only a DOWN is sent, followed by a one-second idle, so the long-press timeout passes
            // and the popup opens; with no UP, no tap fires.
            tile.rippleImage.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            val menu = ShadowPopupMenu.getLatestPopupMenu()
            // The item is looked up by id in the latest popup's menu and handed straight to its
            // click listener.
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(action))
        }

        choose(R.id.itemShare)
        // The share intent arrives nested in EXTRA_INTENT. Its stream uri has the app's package
        // name as authority, and reading it yields exactly the file's bytes.
        val send = shadowOf(album).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val shared = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(app.packageName, shared.authority)
        assertArrayEquals(saved.readBytes(), app.contentResolver.openInputStream(shared)!!.use { it.readBytes() })

        choose(R.id.itemRename)
        val renameDialog = ShadowDialog.getLatestDialog() as AlertDialog
        renameDialog.findViewById<EditText>(R.id.editRename)!!.setText("Roses")
        // Confirming is expected to rename the file to Roses.jpg in the same folder, keeping the
        // extension, and to leave one tile.
        renameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val renamed = File(folder, "Roses.jpg")
        assertEquals(listOf(renamed), AlbumActivity.savedPictures(app))
        assertEquals(1, grid.adapter!!.itemCount)

        // Delete asks for confirmation; the dialog's positive button confirms it.
        choose(R.id.itemDelete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<File>(), AlbumActivity.savedPictures(app))
        assertEquals(0, grid.adapter!!.itemCount)
        // Besides the file, the media-store row for the renamed path is gone, so getUriForPath
        // returns null.
        assertNull(MediaStoreHelper.companion.getUriForPath(app, renamed.absolutePath))
    }
}
