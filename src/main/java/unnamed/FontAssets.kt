package unnamed

/** The folder of a downloaded font or text preset. */
object FontAssets {
    fun path(base: String, id: String): String = "$base/font/$id"
}
