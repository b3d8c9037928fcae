package unnamed

/**
 * What a download needs: id is the main file's address. The unlock dialog previews an item with
 * the rest: its id (templateId), title, background image, frame overlay or font image, VIP state
 * and level.
 */
data class DownloadData(
    val id: String = "",
    val templateId: String = "",
    val title: String = "",
    val templateBackgroundUrl: String = "",
    val templateOverlayUrl: String? = null,
    val font: String? = null,
    val isVip: Boolean = false,
    val level: Int = 0,
)
