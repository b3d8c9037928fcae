/*
 * Robolectric test that the album lists complete saved pictures newest first, and that a tap opens
 * SlideShowActivity at that picture, which then advances on a timer and wraps around. It runs
 * under NoGraphApplication and sets each activity's injected flag before setup.
 */
package com.dorvetor.flowerframe.ui.activities.album

import android.graphics.Bitmap
import android.os.SystemClock
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import com.dorvetor.flowerframe.ui.activities.slideshow.SlideShowActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.SelectedImageAdapter
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = NoGraphApplication::class)
class AlbumSlideShowTest {

    /**
     * Writes a real 20x20 PNG and sets its modified time, which decides the order the album is
     * expected to show.
     */
    private fun save(folder: File, name: String, modified: Long): File {
        val file = File(folder, name)
        file.outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        file.setLastModified(modified)
        return file
    }

    @Test
    fun albumListsSavedPicturesNewestFirstAndATapPlaysThemAsASlideShow() {
        val folder = AlbumActivity.savedFolder(ApplicationProvider.getApplicationContext()).apply { mkdirs() }
        val older = save(folder, "older.png", 1_000_000L)
        val newer = save(folder, "newer.png", 2_000_000L)
        // An empty file is created as well. It is expected to be left out, since the grid counts
        // only 2 tiles.
        File(folder, "unfinished.png").createNewFile()

        val albumController = Robolectric.buildActivity(AlbumActivity::class.java)
        // get() before setup() returns the activity before onCreate has run, so the flag is
        // already set when creation happens.
        albumController.get().injected = true
        val album = albumController.setup().get()
        val grid = album.binding.rvAlbum
        // Without a window the grid lays out nothing, so it is measured and laid out by hand to
        // create view holders.
        grid.measure(0, 0); grid.layout(0, 0, 600, 1200)
        assertEquals(2, grid.adapter!!.itemCount)

        // A tap on the second tile (the older picture) opens the slide show there.
        val tile = grid.findViewHolderForAdapterPosition(1) as SelectedImageAdapter.ImageViewHolder
        val t = SystemClock.uptimeMillis()
        tile.rippleImage.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        // A DOWN and then an UP 50 ms later make a tap, well short of a long press.
        tile.rippleImage.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        val started = shadowOf(album).nextStartedActivity
        // The paths come newest first, in the same order as the tiles, and the tapped position
        // travels with them.
        assertEquals(listOf(newer.absolutePath, older.absolutePath), started.getStringArrayListExtra(SlideShowActivity.EXTRA_PATHS))

        val showController = Robolectric.buildActivity(SlideShowActivity::class.java, started)
        showController.get().injected = true
        val show = showController.setup().get()
        // The show starts at index 1, the tapped older picture.
        assertEquals(1, show.currentIndex)
        // Each SLIDE_DURATION_MS of fake time moves one slide forward. With two pictures, 1 + 1
        // wraps to 0, then the next step gives 1.
        ShadowLooper.idleMainLooper(SlideShowActivity.SLIDE_DURATION_MS, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(0, show.currentIndex)
        ShadowLooper.idleMainLooper(SlideShowActivity.SLIDE_DURATION_MS, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(1, show.currentIndex)
    }
}
