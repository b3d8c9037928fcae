package unnamed

/** Where a text sticker's lines sit in its box, horizontally then vertically. */
enum class TextAlignment {
    ALIGN_LEFT_TOP, ALIGN_LEFT_CENTER, ALIGN_LEFT_BOTTOM,
    ALIGN_CENTER_TOP, ALIGN_CENTER_CENTER, ALIGN_CENTER_BOTTOM,
    ALIGN_RIGHT_CENTER,
}
