package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * A sticker of the app's fork of the sticker library: something drawn through a matrix that
 * StickerView moves, scales, rotates and removes, with a scale range of its own.
 */
public abstract class Sticker {
    private final Matrix stickerMatrix = new Matrix();
    private final float[] values = new float[9];
    private float minScale = 0.5f;
    private float maxScale = 6.0f;

    /** Draws nothing of its own; a sticker draws itself through its matrix. */
    public void draw(Canvas canvas) {
    }

    public abstract float getWidth();

    public abstract float getHeight();

    public void release() {
    }

    public Matrix getMatrix() {
        return stickerMatrix;
    }

    public Matrix getTransformMatrix() {
        return getMatrix();
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public float getMinScale() {
        return minScale;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public float getCurrentScale() {
        getMatrix().getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    public float getCurrentAngle() {
        getMatrix().getValues(values);
        return (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
    }

    /** The sticker's bounds on the view. */
    public RectF getMappedBound() {
        RectF bound = new RectF(0f, 0f, getWidth(), getHeight());
        getMatrix().mapRect(bound);
        return bound;
    }

    public PointF getMappedCenterPoint() {
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        getMatrix().mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    /** Whether a point of the view falls on the sticker. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!getMatrix().invert(inverse)) return false;
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0f && point[0] <= getWidth() && point[1] >= 0f && point[1] <= getHeight();
    }
}
