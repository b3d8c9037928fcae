package unnamed

import android.content.Context
import android.graphics.Typeface
import java.io.File

/** Loads fonts from files, or from the app's assets for bundled ones. */
object FontLoader {
    /** onFail runs when the font at path can't be read. */
    fun loadFont(context: Context, path: String, onLoaded: ((Typeface) -> Unit)?, onFail: () -> Unit) {
        val typeface = try {
            if (File(path).isFile) Typeface.createFromFile(path) else Typeface.createFromAsset(context.assets, path)
        } catch (e: RuntimeException) {
            null
        }
        // createFromFile answers the default font for a file it can't read.
        if (typeface == null || typeface == Typeface.DEFAULT) onFail() else onLoaded?.invoke(typeface)
    }
}
