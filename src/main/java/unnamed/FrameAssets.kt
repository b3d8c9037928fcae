package unnamed

/** The folder of a downloaded frame's files; its thumbnail is kept in a folder of its own. */
object FrameAssets {
    fun path(base: String, id: String, isThumb: Boolean): String =
        "$base/frame/$id" + if (isThumb) "/thumb" else ""
}
