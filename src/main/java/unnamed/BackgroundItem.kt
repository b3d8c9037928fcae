package unnamed

/**
 * An entry of the background panel. Its type is its kind: 0 blur of the photo, 1 the colour
 * picker, 2 a colour, 3 a bundled pattern, or, for downloaded packs and their
 * pictures, the pack's type or the page it was listed on.
 */
data class BackgroundItem(
    val image: String = "",
    val thumb: String = "",
    val id: String = "",
    val color: String? = null,
    val logoThumbnailUrl: String = "",
    val homeThumbnailUrl: String? = null,
    val downloadUrl: String? = null,
    val title: String = "",
    val levelVip: Int = 0,
    val levelVipShow: Int = -1,
    val isDownloaded: Boolean = false,
    val isUpdate: Boolean = false,
    val timeDownload: Long = 0L,
    val type: Int = 0,
)
