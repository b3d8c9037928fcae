package unnamed

import android.graphics.BitmapFactory

/** Checks on picked image files. */
object ImageFileUtils {

    /** True when the file decodes as an image (only its bounds are read). */
    fun isImageFile(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return options.outWidth > 0 && options.outHeight > 0
    }
}
