package unnamed;

/** Orientation of a split line in the template layouts (see BaseTemplateLayout). */
public final class CellLayout {
    private CellLayout() {
    }

    /** HORIZONTAL draws a horizontal line (top/bottom cells); VERTICAL a vertical one. */
    public enum Orientation {
        HORIZONTAL,
        VERTICAL
    }
}
