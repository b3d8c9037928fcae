/*
 * One save call resolves the folder through AlbumActivity, writes the bitmap as JPEG and reports
 * through one callback. On every return, exactly one of the path or the error is non-null.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import com.dorvetor.flowerframe.ui.activities.album.AlbumActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** Writes an edited picture into the app's pictures folder (the one the album lists). */
object ImageSaver {

    fun save(context: Context, bitmap: Bitmap, callback: (path: String?, error: String?) -> Unit) {
        try {
            val folder = AlbumActivity.savedFolder(context)
            // mkdirs is tried only when the folder is missing, and its failure goes down the same
            // IOException path as a write error.
            if (!folder.exists() && !folder.mkdirs()) throw IOException("Cannot create $folder")
            val file = File(folder, "IMG_${System.currentTimeMillis()}.jpg")
            // use closes the stream even when compress fails and throws. The quality is 95 out of
            // 100.
            FileOutputStream(file).use { out ->
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) throw IOException("Cannot encode $file")
            }
            callback(file.absolutePath, null)
        } catch (e: IOException) {
            // Only IOException is caught here, and an exception without a message falls back to
            // its toString.
            callback(null, e.message ?: e.toString())
        }
    }
}
