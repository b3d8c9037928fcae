package unnamed;

import android.graphics.PointF;

/** A straight split line of a puzzle layout, in fractions (0..1) of the layout's bounds. */
public class PuzzleLine {
    public final CellLayout.Orientation orientation;
    /** Fraction of the layout where the line lies: y for HORIZONTAL, x for VERTICAL. */
    public final float position;
    /** Fractions where the line starts and ends along its own axis. */
    public final float from;
    public final float to;
    public final PointF start = new PointF();
    public final PointF end = new PointF();

    public PuzzleLine(CellLayout.Orientation orientation, float position, float from, float to) {
        this.orientation = orientation;
        this.position = position;
        this.from = from;
        this.to = to;
    }

    /** Places the line in the given bounds (left, top, width, height in pixels). */
    void layout(float left, float top, float width, float height) {
        if (orientation == CellLayout.Orientation.HORIZONTAL) {
            start.set(left + from * width, top + position * height);
            end.set(left + to * width, top + position * height);
        } else {
            start.set(left + position * width, top + from * height);
            end.set(left + position * width, top + to * height);
        }
    }
}
