package unnamed;

import android.graphics.PointF;

/** A square cell of a special (mask) template: its side and centre place the overlay. */
public class SpecialArea extends PuzzleArea {
    public SpecialArea(float leftRatio, float topRatio, float rightRatio, float bottomRatio) {
        super(leftRatio, topRatio, rightRatio, bottomRatio);
    }

    public int getSide() {
        return (int) Math.min(getWidth(), getHeight());
    }

    public PointF getCenterPoint() {
        return getCenter();
    }
}
