package unnamed

import android.content.Context
import java.io.File

/** Turns a path that names an asset into a file path that BitmapFactory can decode. */
object AssetPathHelper {
    private const val ASSET_PREFIX = "file:///android_asset/"

    /**
     * A file that exists is returned as it is; otherwise the path (with or without the asset
     * prefix) names an asset, which is copied once into the cache and that copy's path returned.
     */
    fun pathToAssetsFile(context: Context, path: String): String {
        if (File(path).exists()) return path
        val assetPath = path.removePrefix(ASSET_PREFIX)
        val copy = File(File(context.cacheDir, "assets"), assetPath)
        if (!copy.exists()) {
            copy.parentFile?.mkdirs()
            context.assets.open(assetPath).use { input ->
                copy.outputStream().use { output -> input.copyTo(output) }
            }
        }
        return copy.absolutePath
    }
}
