package unnamed

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import kotlin.math.hypot

/** Matrix reading shared by the photo cells of the frame and collage canvases. */
object MatrixUtils {
    /** The uniform scale the matrix applies (its x axis' length, so rotation does not count). */
    @JvmStatic
    fun scaleOf(matrix: Matrix): Float {
        val values = FloatArray(9)
        matrix.getValues(values)
        return hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y])
    }

    /** Writes to [out] where the matrix puts the bitmap's centre (the origin with no bitmap). */
    @JvmStatic
    fun mapCenter(bitmap: Bitmap?, matrix: Matrix, out: PointF) {
        val point = floatArrayOf((bitmap?.width ?: 0) / 2f, (bitmap?.height ?: 0) / 2f)
        matrix.mapPoints(point)
        out.set(point[0], point[1])
    }
}
