package unnamed

/** A pack's download as the shop detail asks for it: the pack, its archive's address and its level. */
data class DownloadRequest(
    val categoryId: String,
    val name: String,
    val zipUrl: String?,
    val itemCount: Int = 0,
    val totalItems: Int = 0,
    val levelVip: Int = 0,
    val isAutoDownload: Boolean = false
)
