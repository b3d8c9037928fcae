package unnamed

import android.content.Context

object AssetFiles {
    /** The files of an asset folder, as paths relative to the assets root, sorted by name. */
    fun list(context: Context, folder: String): List<String> =
        (context.assets.list(folder) ?: emptyArray()).sorted().map { "$folder/$it" }
}
