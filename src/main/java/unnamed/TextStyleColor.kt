package unnamed

import android.graphics.Color

/** A swatch of the colour lists: its colour as "#RRGGBB" and its kind (0 a colour, 1 opens the picker). */
data class TextStyleColor(
    val color: String = "#FFFFFF",
    val type: Int = 0,
) {
    val colorInt: Int
        get() = Color.parseColor(color)
}
