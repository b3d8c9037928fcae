package unnamed

/** Text helpers of the font lists. */
object TextViewUtils {
    fun getFileName(path: String): String = path.toFileName()
}
