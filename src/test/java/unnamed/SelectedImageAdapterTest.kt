/*
 * Builds a SelectedImageAdapter by hand over four sources: an empty source at position 0, which is
 * expected to bind as the camera tile, then a valid PNG, a zero-byte file and a PNG named in the
 * error list. Holders are created and bound directly, with no RecyclerView layout, so taps go in
 * as raw touch events and the main looper is idled to run what they post. The listener appends to
 * one list in call order, so a single assertion checks both which callback fired and the sequence.
 */
package unnamed

import android.graphics.Bitmap
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SelectedImageAdapterTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Writes a blank 40x30 ARGB bitmap as a PNG into the rule's temporary folder and returns its
     * absolute path.
     */
    private fun photo(name: String): String {
        val file = File(folder.root, name)
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    /**
     * Drives the tile's ripple image through its touch path, with a down then an up at (5, 5) 50
     * ms apart, rather than through a click. The looper is then idled so that any handler the
     * touch posted has run before the caller asserts.
     */
    private fun tap(holder: RecyclerView.ViewHolder) {
        val view = (holder as SelectedImageAdapter.ImageViewHolder).rippleImage
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun tilesCountTheirSelectionsAndTapsAcceptOnlyValidImages() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val good = photo("good.png")
        // A zero-byte file, which the test expects to be rejected even though it exists.
        val empty = File(folder.root, "empty.jpg").apply { createNewFile() }.absolutePath
        // A readable PNG, so the test expects its rejection to come from the ImageError list given
        // to the adapter, not from its contents.
        val broken = photo("broken.png")
        val events = mutableListOf<String>()
        val adapter = SelectedImageAdapter(
            activity,
            mutableListOf(ImageSource(), ImageSource(path = good), ImageSource(path = empty), ImageSource(path = broken)),
            mutableListOf(good, good),
            false,
            mutableListOf(com.dorvetor.flowerframe.api.model.imageerror.ImageError(broken)),
            object : SelectedImageAdapter.SelectionListener {
                override fun onCameraSelected() { events += "camera" }
                override fun onImageRejected() { events += "rejected" }
                override fun onImageAccepted(url: String) { events += "accepted:" + File(url).name }
            }
        )
        val parent = FrameLayout(activity)
        // One holder per position, created with the adapter's own view type, so position 0 gets
        // the camera holder that the next line casts.
        val holders = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(parent, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
        }

        (holders[0] as SelectedImageAdapter.CameraViewHolder).cameraRoot.performClick()
        val goodTile = holders[1] as SelectedImageAdapter.ImageViewHolder
        // The path appears twice in the selected list, so its tile is expected to show 2 and to be
        // marked selected.
        assertEquals("2", goodTile.numberText.text.toString())
        assertEquals(true, goodTile.squareRoot.isSelected)
        tap(holders[1])
        tap(holders[2])
        tap(holders[3])

        // The order matches the calls: the camera click, then taps on the good, empty and broken
        // tiles.
        assertEquals(listOf("camera", "accepted:good.png", "rejected", "rejected"), events)
    }
}
