package unnamed

import android.graphics.Color

/** Colour strings ("#AARRGGBB" / "#RRGGBB") to colour ints. */
object ColorHelper {
    @JvmStatic
    fun parseColor(color: String): Int = Color.parseColor(color)
}
