/*
 * Builds the panel list in a fixed order: blur, the colour picker, one entry per default colour,
 * then one per bundled pattern asset, sorted by name.
 */
package unnamed

import android.content.Context

/** The background panel's own entries: blur, the colour picker, colours and bundled patterns. */
object BackgroundLoader {
    const val TYPE_BLUR = 0
    const val TYPE_PICK_COLOR = 1
    const val TYPE_COLOR = 2
    const val TYPE_PATTERN = 3

    private const val PATTERN_FOLDER = "background/pattern"

    fun loadBackgrounds(context: Context, refresh: Boolean): List<BackgroundItem> {
        val items = ArrayList<BackgroundItem>()
        items.add(BackgroundItem(id = "blur", type = TYPE_BLUR))
        items.add(BackgroundItem(id = "pick_color", type = TYPE_PICK_COLOR))
        ColorPalette.defaultColors().forEach { items.add(BackgroundItem(id = it.color, color = it.color, type = TYPE_COLOR)) }
        AssetFiles.list(context, PATTERN_FOLDER).forEach {
            // The asset prefix marks the path as an asset, which AssetPathHelper strips before
            // copying the file into the cache for decoding.
            val path = "file:///android_asset/$it"
            items.add(BackgroundItem(image = path, thumb = path, id = it, isDownloaded = true, type = TYPE_PATTERN))
        }
        return items
    }

    fun loadingState(): LoadState = LoadState.loading()

    /**
     * Usable and total bytes of the volume that holds the app's files folder.
     */
    fun storageInfo(context: Context): StorageInfo =
        context.filesDir.let { StorageInfo(it.usableSpace, it.totalSpace) }
}
