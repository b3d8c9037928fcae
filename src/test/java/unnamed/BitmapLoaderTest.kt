/*
 * Checks BitmapLoader.loadImageFullHd on real PNG files decoded with Robolectric's native
 * graphics. A 2000 × 1000 image comes back scaled to 1080 × 540, keeping its aspect ratio, and a
 * 600 × 400 image comes back at its own size. Loading reports through success and failure
 * callbacks, so a helper polls the main looper until one of them fires or 10 s pass.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BitmapLoaderTest {

    private fun pngFile(activity: FragmentActivity, width: Int, height: Int): String {
        // Each file is named by its size in the activity's cache directory; PNG is lossless, so
        // the quality of 100 has no effect.
        val file = File(activity.cacheDir, "${width}x$height.png")
        file.outputStream().use {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return file.absolutePath
    }

    private fun loadFullHd(activity: FragmentActivity, path: String): Bitmap {
        var loaded: Bitmap? = null
        var failed = false
        // The success callback gets the bitmap as its second argument; the other arguments are not
        // used here.
        BitmapLoader.loadImageFullHd(activity, path, { _, bitmap, _ -> loaded = bitmap }, { failed = true })
        val deadline = System.currentTimeMillis() + 10_000
        while (loaded == null && !failed && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // On a timeout or failure the message includes the failed flag; otherwise let returns the
        // loaded bitmap as non-null.
        return assertNotNull("load failed: $failed", loaded).let { loaded!! }
    }

    @Test
    fun loadsAFileAtMostFullHdWithoutUpscalingASmallOne() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        val large = loadFullHd(activity, pngFile(activity, 2000, 1000))
        // Width 2000 is brought down to 1080 and the height by the same factor: 1000 × 1080 / 2000
        // = 540.
        assertEquals(1080, large.width)
        assertEquals(540, large.height)

        val small = loadFullHd(activity, pngFile(activity, 600, 400))
        // An image already under full HD is returned at its own size, not enlarged.
        assertEquals(600, small.width)
        assertEquals(400, small.height)
    }
}
