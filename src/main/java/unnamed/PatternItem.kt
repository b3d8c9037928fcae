package unnamed

/**
 * One entry of the background pattern list ([PatternAdapter]). type: 0 blur, 1 colour picker,
 * 2 colour ([colorHex]), 3 bundled picture ([imageRes]), 4 remote picture ([url], or [imageRes]
 * when the list loads nothing remote), 5 pack picture ([url]: a file, an asset or an https
 * address). kind tells how a pack not yet downloaded is unlocked: 1 video, 2 VIP, else download.
 */
class PatternItem(
    private val type: Int,
    private val colorHex: String = "",
    private val imageRes: Int = 0,
    private val url: String = "",
    private val categoryId: String = "",
    private val level: Int = 0,
    private val kind: Int = 0,
    private var downloaded: Boolean = true,
    private var update: Boolean = false,
    private var owned: Boolean = true,
    private val selectable: Boolean = true,
) {
    private var selected = false
    private var flagged = false

    fun type() = type
    fun colorHex() = colorHex
    fun imageRes() = imageRes
    fun url() = url
    fun categoryId() = categoryId
    fun level() = level
    fun kind() = kind
    fun hasUpdate() = update
    fun isSelectable() = selectable

    fun isSelected() = selected
    fun setSelected(selected: Boolean) { this.selected = selected }

    /** Flagged while its pack downloads: the row shows progress instead of the download icon. */
    fun isFlagged() = flagged
    fun setFlagged(flagged: Boolean) { this.flagged = flagged }

    fun isDownloaded() = downloaded
    fun setDownloaded(downloaded: Boolean) { this.downloaded = downloaded }

    /** Owned items show no download row. */
    fun isOwned() = owned
    fun setOwned(owned: Boolean) { this.owned = owned }
}
