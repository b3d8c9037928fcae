package com.xiaopo.flying.puzzle.view.frame

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Region
import androidx.core.graphics.PathParser

/**
 * One photo hole of a frame: its outline, SVG path data in the frame image's pixels, and its
 * centre "x,y", placed on the canvas by [place].
 */
class FrameArea(pathData: String, center: String) {
    private val sourcePath: Path = PathParser.createPathFromPathData(pathData)
    private val sourceCenter = center.split(",").let { PointF(it[0].trim().toFloat(), it[1].trim().toFloat()) }
    private val path = Path(sourcePath)
    private val center = PointF(sourceCenter.x, sourceCenter.y)
    private val bounds = RectF()
    private val region = Region()

    init {
        place(Matrix())
    }

    /** Maps the hole from the frame image's pixels onto the canvas. */
    fun place(matrix: Matrix) {
        sourcePath.transform(matrix, path)
        val point = floatArrayOf(sourceCenter.x, sourceCenter.y)
        matrix.mapPoints(point)
        center.set(point[0], point[1])
        path.computeBounds(bounds, true)
        region.setPath(path, Region(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt() + 1, bounds.bottom.toInt() + 1))
    }

    fun centerPoint(): PointF = PointF(center.x, center.y)

    fun contains(x: Float, y: Float): Boolean = region.contains(x.toInt(), y.toInt())

    fun width(): Float = bounds.width()

    fun height(): Float = bounds.height()

    fun getAreaPath(): Path = path
}
