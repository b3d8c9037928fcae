package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;

/** Matrix helpers for the puzzle cells (AreaImageController, FrameImageController). */
public final class MatrixUtils {
    public static final MatrixUtils instance = new MatrixUtils();
    private static final float[] VALUES = new float[9];

    private MatrixUtils() {
    }

    /** The scale of a matrix that may also rotate. */
    public static float scaleOf(Matrix matrix) {
        synchronized (VALUES) {
            matrix.getValues(VALUES);
            return (float) Math.hypot(VALUES[Matrix.MSCALE_X], VALUES[Matrix.MSKEW_Y]);
        }
    }

    /** Puts into out the bitmap's centre mapped through the matrix (0,0 without a bitmap). */
    public static void centerPoint(Bitmap bitmap, Matrix matrix, PointF out) {
        if (bitmap == null) {
            out.set(0f, 0f);
            return;
        }
        float[] point = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
        matrix.mapPoints(point);
        out.set(point[0], point[1]);
    }
}
