package unnamed

import android.content.Context

/** The background panel's own entries: blur, the colour picker, colours, gradients and bundled patterns. */
object BackgroundLoader {
    const val TYPE_BLUR = 0
    const val TYPE_PICK_COLOR = 1
    const val TYPE_COLOR = 2
    const val TYPE_GRADIENT = 3
    const val TYPE_PATTERN = 4

    private const val PATTERN_FOLDER = "background/pattern"

    private val gradients = listOf(
        listOf("#FF9A9E", "#FAD0C4"), listOf("#A18CD1", "#FBC2EB"), listOf("#84FAB0", "#8FD3F4"),
        listOf("#F6D365", "#FDA085"), listOf("#30CFD0", "#330867"),
    )

    fun loadBackgrounds(context: Context, refresh: Boolean): List<BackgroundItem> {
        val items = ArrayList<BackgroundItem>()
        items.add(BackgroundItem(id = "blur", type = TYPE_BLUR))
        items.add(BackgroundItem(id = "pick_color", type = TYPE_PICK_COLOR))
        ColorPalette.defaultColors().forEach { items.add(BackgroundItem(id = it.color, color = it.color, type = TYPE_COLOR)) }
        gradients.forEach { items.add(BackgroundItem(id = it.joinToString(), colors = it, type = TYPE_GRADIENT)) }
        AssetFiles.list(context, PATTERN_FOLDER).forEach {
            val path = "file:///android_asset/$it"
            items.add(BackgroundItem(image = path, thumb = path, id = it, isDownloaded = true, type = TYPE_PATTERN))
        }
        return items
    }

    fun loadingState(): LoadState = LoadState.loading()

    fun storageInfo(context: Context): StorageInfo =
        context.filesDir.let { StorageInfo(it.usableSpace, it.totalSpace) }
}
