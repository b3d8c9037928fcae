package unnamed

import android.graphics.Color

/**
 * A swatch of the colour lists: its colour as "#RRGGBB", its kind as TextEditFragment reads it
 * (0 no colour, 1 opens the picker, 2 a colour), and whether picking it hides the colour picker.
 */
data class TextStyleColor(
    val color: String = "#FFFFFF",
    val type: Int = 2,
    val closePicker: Boolean = true,
) {
    val colorInt: Int
        get() = Color.parseColor(color)
}
