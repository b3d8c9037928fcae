/*
 * Holds 21 hex colour strings and wraps each in a new TextStyleColor on every defaultColors call,
 * keeping the list's order.
 */
package unnamed

/** The colours the text and brush panels offer. */
object ColorPalette {
    private val colors = listOf(
        "#FFFFFF", "#000000", "#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5", "#2196F3",
        "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A", "#CDDC39", "#FFEB3B", "#FFC107",
        "#FF9800", "#FF5722", "#795548", "#9E9E9E", "#607D8B",
    )

    fun defaultColors(): List<TextStyleColor> = colors.map { TextStyleColor(it) }
}
