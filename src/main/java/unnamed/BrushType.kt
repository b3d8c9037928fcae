package unnamed

/** The brushes of the drawing panel, in the order of the brush list's first eight entries. */
enum class BrushType {
    CALLIGRAPHY, NORMAL, NEON, DASH, GLOW, DROP_SHADOW, ALPHA, INK, SHAPE
}
