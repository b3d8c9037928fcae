package unnamed;

/** The kind of stroke a drawing tool makes. */
public enum ShapeDescriptor {
    CALLIGRAPHY, NORMAL, NEON, DASH, GLOW, DROP_SHADOW, ALPHA, INK, SHAPE, ERASER
}
