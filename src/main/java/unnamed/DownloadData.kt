package unnamed

/**
 * What a download needs: id is the main file's address. The unlock dialog previews an item with
 * the rest: its id (templateId), title, background image, frame overlay or font image, VIP state
 * and level. The shop's fonts tab sends a font's id with its file's address (linkDown), its image (linkImage),
 * the VIP level its download is checked against (levelVip) and its archive details.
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
    val linkDown: String = "",
    val linkImage: String = "",
    val levelVip: Int = 0,
    val thumbEffect: String = "",
    val folder: String = "",
    val isCompress: Boolean = false,
)
