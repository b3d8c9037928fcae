package unnamed

import android.graphics.Color

/** Colour parsing of the text and sticker panels. */
object ColorUtils {
    /** A colour string ("#RRGGBB", "#AARRGGBB") as an int, or the fallback when it is missing or malformed. */
    @JvmOverloads
    fun parseColor(color: String?, fallback: Int = Color.WHITE): Int =
        try {
            if (color.isNullOrEmpty()) fallback else Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            fallback
        }
}
