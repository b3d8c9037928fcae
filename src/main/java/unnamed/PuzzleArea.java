package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * One cell of a puzzle layout: a rectangle kept in fractions (0..1) of the layout's bounds and
 * placed in pixels by {@link #layout}, less its padding (half the inner border on each side).
 */
public class PuzzleArea {
    public final float leftRatio;
    public final float topRatio;
    public final float rightRatio;
    public final float bottomRatio;
    public float paddingLeft;
    public float paddingTop;
    public float paddingRight;
    public float paddingBottom;
    public float radius;
    private final RectF bounds = new RectF();
    private final Path path = new Path();
    private final PointF center = new PointF();

    public PuzzleArea(float leftRatio, float topRatio, float rightRatio, float bottomRatio) {
        this.leftRatio = leftRatio;
        this.topRatio = topRatio;
        this.rightRatio = rightRatio;
        this.bottomRatio = bottomRatio;
    }

    public void setPadding(float padding) {
        paddingLeft = padding;
        paddingTop = padding;
        paddingRight = padding;
        paddingBottom = padding;
    }

    /** Places the cell in the given bounds (pixels) and rebuilds its rounded path. */
    public void layout(RectF outer) {
        float w = outer.width();
        float h = outer.height();
        bounds.set(outer.left + leftRatio * w + paddingLeft, outer.top + topRatio * h + paddingTop,
                outer.left + rightRatio * w - paddingRight, outer.top + bottomRatio * h - paddingBottom);
        if (bounds.right < bounds.left) bounds.right = bounds.left;
        if (bounds.bottom < bounds.top) bounds.bottom = bounds.top;
        center.set(bounds.centerX(), bounds.centerY());
        path.reset();
        float r = Math.min(radius, Math.min(bounds.width(), bounds.height()) / 2f);
        path.addRoundRect(bounds, r, r, Path.Direction.CW);
    }

    public RectF getBounds() {
        return bounds;
    }

    public Path getPath() {
        return path;
    }

    public PointF getCenter() {
        return center;
    }

    public float getWidth() {
        return bounds.width();
    }

    public float getHeight() {
        return bounds.height();
    }

    public boolean contains(float x, float y) {
        return bounds.contains(x, y);
    }

    /** True when the line runs along one of this cell's edges. */
    public boolean crossesLine(PuzzleLine line) {
        float eps = 0.0001f;
        if (line.orientation == CellLayout.Orientation.HORIZONTAL) {
            boolean onEdge = Math.abs(line.position - topRatio) < eps || Math.abs(line.position - bottomRatio) < eps;
            return onEdge && line.from < rightRatio - eps && line.to > leftRatio + eps;
        }
        boolean onEdge = Math.abs(line.position - leftRatio) < eps || Math.abs(line.position - rightRatio) < eps;
        return onEdge && line.from < bottomRatio - eps && line.to > topRatio + eps;
    }
}
