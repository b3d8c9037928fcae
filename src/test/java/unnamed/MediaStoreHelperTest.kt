/*
 * Runs one picture through MediaStoreHelper with TestMediaStore installed. It inserts an entry for
 * Pictures/Flowers/first.jpg, resolves that entry to a path under external storage and writes
 * three bytes there. It then renames the file to second.jpg and checks that only the new file
 * exists. Last, it deletes the file and checks that neither the file nor its media store lookup
 * remains.
 */
package unnamed

import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** A saved picture through the media store: inserted, renamed, then deleted (the app's own picture, so no request). */
@RunWith(RobolectricTestRunner::class)
class MediaStoreHelperTest {

    @Test
    fun insertsRenamesAndDeletesAPicture() {
        // TestMediaStore is installed before the helper is created and used.
        TestMediaStore.install()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The helper comes from the companion's factory, bound to the application context for
        // every call below.
        val helper = MediaStoreHelper.companion.create().withContext(context)

        // The relative folder and file name resolve to Pictures/Flowers/first.jpg under external
        // storage, as the path check shows; the !! makes a failed insert fail the test.
        val uri = helper.insertMediaEntry("Pictures/Flowers/", "first.jpg", 1000L, "image/jpeg")!!
        val path = helper.queryDataPath(uri)!!
        assertEquals(File(Environment.getExternalStorageDirectory(), "Pictures/Flowers/first.jpg").absolutePath, path)
        // The parent folders and three bytes are written at that path so the rename and delete act
        // on a real file.
        File(path).apply { parentFile!!.mkdirs() }.writeBytes(byteArrayOf(1, 2, 3))

        var renamed = ""
        // The assertions right after renameFile read renamed, so the callback must have run before
        // renameFile returns. It reports success and the new path, a sibling file named
        // second.jpg.
        helper.renameFile(path, "second.jpg", null) { ok: Any?, newPath: Any? ->
            assertEquals(true, ok)
            renamed = newPath as String
        }
        assertEquals(File(File(path).parentFile, "second.jpg").absolutePath, renamed)
        assertTrue(File(renamed).exists())
        assertFalse(File(path).exists())

        var deleted: Any? = null
        // The delete result is read only after the main looper idles.
        helper.deleteFile(context, null, renamed) { deleted = it }
        ShadowLooper.idleMainLooper()
        assertEquals(true, deleted)
        assertFalse(File(renamed).exists())
        // After the delete, no media store entry is found for the renamed path.
        assertEquals(null, MediaStoreHelper.companion.getUriForPath(context, renamed))
    }
}
