/*
 * Places, transforms and draws one bitmap inside a puzzle area, clipped to the area's path, by
 * mutating a matrix that maps bitmap pixels to canvas coordinates. Rotations, scales and flips are
 * post-concatenated onto that matrix, mostly pivoting on the bitmap centre that midDiagonalPoint
 * maps through it, and scaleAround keeps the scale inside limits set by calculateMaxMinScale.
 * moveToFillArea rebuilds the matrix so the image is centred and fills the area, replaying the
 * flip flags. syncScale stores scale and offset as fractions that zoomToFraction reapplies after
 * the area changes. Without a bitmap, an overlay bitmap is laid out and drawn at the cell centre
 * instead.
 */
package unnamed

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build
import android.view.animation.DecelerateInterpolator
import com.vn.ralralor.entities.FilterInputSource
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.min

/**
 * The matrix passed in is not copied: every transform here writes into that same instance, so any
 * other holder of it sees the changes.
 */
class AreaImageController(val context: Context, var area: PuzzleArea, val matrix: Matrix) {

    private var normalAspect: Boolean = false
    /**
     * Scratch copy for the unclipped draw, so its preview scaling and offset never touch matrix.
     */
    private val tempMatrix = Matrix()
    var extraLeft: Float = 0f
    var extraTop: Float = 0f
    var extraRight: Float = 0f
    var extraBottom: Float = 0f
    var cornerRadius: Float = 0f
    /**
     * Holds values copied by saveMatrix; restoreMatrix copies them back into matrix rather than
     * swapping references.
     */
    private var savedMatrix = Matrix()
    private var bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.isFilterBitmap = true
    }
    private var borderPaint = Paint().apply {
        this.isFilterBitmap = true
        this.isAntiAlias = true
        this.color = ColorHelper.parseColor("#FF2196F3")
        this.strokeWidth = 4f
        this.style = Paint.Style.STROKE
        this.strokeJoin = Paint.Join.ROUND
        this.strokeCap = Paint.Cap.ROUND
        // Dashes 5 px long with 20 px gaps.
        this.pathEffect = DashPathEffect(floatArrayOf(20f / 4, 20f), 0f)
    }
    private val guidePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.style = Paint.Style.STROKE
        this.strokeJoin = Paint.Join.ROUND
        this.strokeCap = Paint.Cap.ROUND
        this.color = Color.RED
        this.strokeWidth = 5f
        this.pathEffect = DashPathEffect(floatArrayOf(20f / 4, 20f), 0f)
    }
    private var outlinePaint = Paint().apply {
        this.isAntiAlias = true
        this.color = ColorHelper.parseColor("#646464")
        this.strokeWidth = 6f
        this.style = Paint.Style.STROKE
        this.strokeJoin = Paint.Join.ROUND
        this.strokeCap = Paint.Cap.ROUND
    }
    var flippedVertical: Boolean = false
    var flippedHorizontal: Boolean = false
    /**
     * Defaults only; calculateMaxMinScale replaces both limits whenever it runs with a bitmap set.
     */
    var minScale: Float = 0.5f
    var maxScale: Float = 2f
    var interactionLocked: Boolean = false
    var scaleLocked: Boolean = false
    /**
     * Assigning does not position the overlay; layoutOverlay must run afterwards to set
     * overlayMatrix and bounds.
     */
    var overlayBitmap: Bitmap? = null
        set(value) {
            field = value
        }
    var bitmap: Bitmap? = null
        set(value) {
            field = value
            value?.let {
                // Integer division: a 1000x400 bitmap gives 2 and counts as normal, 1200x400 gives
                // 3 and does not.
                normalAspect = max(it.width / it.height, it.height / it.width) < 3f
                // The edge-softening shader is built only on API 28 and above; on older versions
                // draw falls back to drawBitmap.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                    // Alpha ramps over the outermost pixel of every edge soften the drawn bitmap borders
                    shader = ComposeShader(
                            BitmapShader(it, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP),
                            ComposeShader(
                                    ComposeShader(
                                            LinearGradient(0f, 0f, 0f, 1f, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP),
                                            LinearGradient(0f, 0f, 1f, 0f, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP),
                                            PorterDuff.Mode.MULTIPLY
                                    ),
                                    ComposeShader(
                                            LinearGradient(it.width.toFloat(), 0f, it.width - 1f, 0f, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP),
                                            LinearGradient(0f, it.height.toFloat(), 0f, it.height - 1f, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP),
                                            PorterDuff.Mode.MULTIPLY
                                    ),
                                    PorterDuff.Mode.MULTIPLY
                            ),
                            PorterDuff.Mode.DST_IN
                    )
                    bitmapPaint.shader = shader
                }
            }
        }
    /**
     * draw sets its local matrix to matrix before each fill so the bitmap and its edge ramps
     * follow the transform.
     */
    private var shader: ComposeShader? = null
    var translateX: Float = 0f
    var translateY: Float = 0f
    var animDuration: Long = 300L
        set(value) {
            field = value
            animator.duration = value
        }
    /**
     * animDuration is initialised above, so it is ready when this initializer reads it; its setter
     * keeps the duration in sync afterwards.
     */
    private val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        this.interpolator = DecelerateInterpolator()
        this.duration = animDuration
    }
    /**
     * Written by syncScale and read by zoomToFraction; stays 1 until syncScale first runs.
     */
    private var scaleFraction: Float = 1f
    private var pivotRatioX: Float = 1f
    private var pivotRatioY: Float = 1f
    var filterSource = FilterInputSource()
    /**
     * Reports 0 both for no bitmap and for a recycled one.
     */
    val bitmapWidth: Float
        get() {
            bitmap?.run {
                return if (this.isRecycled) 0f else this.width.toFloat()
            }
            return 0f
        }

    val bitmapHeight: Float
        get() {
            bitmap?.run {
                return if (this.isRecycled) 0f else this.height.toFloat()
            }
            return 0f
        }
    val scale: Float
        get() = MatrixUtils.scaleOf(matrix)
    val isAnimating: Boolean
        get() = animator.isRunning
    private var path = Path()
    private var bounds = RectF()
    private var overlayMatrix = Matrix()
    private var overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = ColorHelper.parseColor("#66000000")
        this.style = Paint.Style.FILL
    }

    fun saveMatrix() {
        savedMatrix.set(matrix)
    }

    fun restoreMatrix() {
        matrix.set(savedMatrix)
    }

    /**
     * These offsets are applied only in the unclipped branch of draw.
     */
    fun setTranslation(translateX: Float, translateY: Float) {
        this.translateX = translateX
        this.translateY = translateY
    }

    // Hands the centre of the bitmap, mapped through the given (or own) matrix, to the callback
    fun midDiagonalPoint(matrix: Matrix? = null, callback: ((PointF) -> Unit)? = null) {
        val point = PointF()
        if (matrix == null) {
            MatrixUtils.centerPoint(bitmap, this.matrix, point)
        } else {
            MatrixUtils.centerPoint(bitmap, matrix, point)
        }
        // The callback runs synchronously, so callers see its effect on the matrix as soon as
        // midDiagonalPoint returns.
        callback?.invoke(point)
    }

    fun containsPoint(x: Float, y: Float): Boolean {
        return area.contains(x, y)
    }

    fun crossesLine(line: PuzzleLine): Boolean {
        return this.area.crossesLine(line)
    }

    fun rotateBy(degrees: Float) {
        midDiagonalPoint { mid ->
            rotateAround(degrees, mid.x, mid.y)
        }
    }

    fun rotateAround(degrees: Float, px: Float, py: Float) {
        this.matrix.postRotate(degrees, px, py)
    }

    fun getRotationDegrees(): Float {
        val m = FloatArray(9)
        this.matrix.getValues(m)
        // For a pure 30 degree rotation MSCALE_X is cos 30 and MSKEW_X is -sin 30, so atan2 gives
        // -30 and the negation returns 30; results lie between -180 and 180.
        val angle = Math.toDegrees(-1 * (atan2(m[Matrix.MSKEW_X].toDouble(), m[Matrix.MSCALE_X].toDouble()))).toFloat()
        return if (angle == -0.0f) 0.0f else angle
    }

    fun getNormalizedRotation(): Float {
        val m = FloatArray(9)
        this.matrix.getValues(m)
        var degree = Math.toDegrees(-1 * (atan2(m[Matrix.MSKEW_X].toDouble(), m[Matrix.MSCALE_X].toDouble()))).toFloat()
        // Shifts negative angles into 0 to 360, e.g. -90 becomes 270.
        while (degree < 0) {
            degree += 360.0f
        }
        return degree
    }

    /**
     * Rotates by the difference from the current angle: at 270, a target of 90 rotates by -180.
     */
    fun setRotation(degrees: Float) {
        midDiagonalPoint { mid ->
            rotateAround(degrees - getNormalizedRotation(), mid.x, mid.y)
        }
    }

    fun scaleBy(scale: Float) {
        scaleBy(scale, scale)
    }

    fun scaleBy(scaleX: Float, scaleY: Float) {
        midDiagonalPoint { mid ->
            scaleAround(scaleX, scaleY, mid.x, mid.y)
        }
    }

    /**
     * Applies the factor, then posts a corrective scale about the same pivot if the result left
     * the limits: with minScale 0.5, landing at 0.4 posts 1.25 to return to exactly 0.5.
     */
    fun scaleAround(scaleX: Float, scaleY: Float, px: Float, py: Float) {
        this.matrix.postScale(scaleX, scaleY, px, py)
        val scale = this.scale
        if (scale <= minScale) {
            this.matrix.postScale(minScale / scale, minScale / scale, px, py)
            return
        }
        if (scale >= maxScale) {
            this.matrix.postScale(maxScale / scale, maxScale / scale, px, py)
        }
    }

    fun scaleTo(targetScale: Float, px: Float, py: Float) {
        // Only the lower limit is applied here; scaleAround enforces the upper one.
        val factor = max(targetScale, minScale) / scale
        scaleAround(factor, factor, px, py)
    }

    /**
     * Adds delta to the current scale instead of multiplying it.
     */
    fun scaleDelta(delta: Float) {
        midDiagonalPoint { mid ->
            scaleTo(scale + delta, mid.x, mid.y)
        }
    }

    /**
     * Bounds widen by three times the average padding per side. For 300x200 bounds, paddings of 10
     * and a 1200x800 bitmap: 360x260, max(0.3, 0.325) + 0.1 = 0.425, limits 0.0708 and 2.55.
     * Without a bitmap nothing runs, callback included.
     */
    fun calculateMaxMinScale(callback: ((Float) -> Unit)? = null) {
        bitmap?.run {
            val rectF = RectF(area.bounds)
            val halfHorizontalPadding = (area.paddingLeft + area.paddingRight) / 2f
            val halfVerticalPadding = (area.paddingTop + area.paddingBottom) / 2f
            rectF.inset(halfHorizontalPadding * -3f, -3f * halfVerticalPadding)
            val f = max(rectF.width() / this.width, rectF.height() / this.height) + 0.1f
            minScale = f / 6.0f
            maxScale = f * 6.0f
            callback?.invoke(f)
        }
    }

    /**
     * The flag lets moveToFillArea replay the flip after resetting the matrix; mirroring about the
     * centre keeps the image in place.
     */
    fun flipVertical() {
        midDiagonalPoint { mid ->
            flippedVertical = !flippedVertical
            matrix.postScale(1.0f, -1.0f, mid.x, mid.y)
        }
    }

    fun flipHorizontal() {
        midDiagonalPoint { mid ->
            flippedHorizontal = !flippedHorizontal
            matrix.postScale(-1.0f, 1.0f, mid.x, mid.y)
        }
    }

    fun reset() {
        flippedVertical = false
        flippedHorizontal = false
        // moveToFillArea resets the matrix itself here, so only the flags need clearing.
        moveToFillArea(angle = null)
    }

    fun drawCenterCross(canvas: Canvas) {
        midDiagonalPoint { mid ->
            val min = min(min(area.width / 3.0f, area.height / 3), min(bitmapWidth / 4.0f, bitmapHeight / 4.0f) * this.scale)
            val x = mid.x
            val y = mid.y
            path.reset()
            path.moveTo(x, y)
            path.lineTo(x, y - min)
            path.moveTo(x, y)
            path.lineTo(x, y + min)
            path.moveTo(x, y)
            path.lineTo(x - min, y)
            path.moveTo(x, y)
            path.lineTo(x + min, y)
            canvas.drawPath(path, guidePaint)
        }
    }

    fun drawBorderedLine(canvas: Canvas) {
        canvas.drawPath(area.path, borderPaint)
    }

    fun draw(canvas: Canvas, alpha: Int = 255, clip: Boolean = true) {
        bitmap?.run {
            // bitmapPaint keeps this alpha afterwards; the overlay, drawn with the same paint when
            // there is no bitmap, uses the last value set.
            bitmapPaint.alpha = alpha
            if (clip) {
                canvas.save()
                canvas.clipRect(area.bounds)
                canvas.clipPath(area.path)
                if (normalAspect) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                        // Filling the area path with the shader draws the bitmap where matrix
                        // places it, with softened edges.
                        shader?.setLocalMatrix(matrix)
                        canvas.drawPath(area.path, bitmapPaint)
                    } else {
                        canvas.drawBitmap(this, matrix, bitmapPaint)
                    }
                } else {
                    canvas.drawBitmap(this, matrix, bitmapPaint)
                }
                canvas.restore()
            } else {
                tempMatrix.set(matrix)
                // Factor turning the current scale into the fit-inside scale: area 300x200, bitmap
                // 1200x800, scale 0.425 gives 0.25 / 0.425 = 0.588.
                val f = min(area.width / bitmapWidth, area.height / bitmapHeight) / this@AreaImageController.scale
                midDiagonalPoint(tempMatrix) { mid ->
                    tempMatrix.postScale(f, f, mid.x, mid.y)
                    tempMatrix.postTranslate(translateX, translateY)
                }
                canvas.drawBitmap(this, tempMatrix, bitmapPaint)
            }
            // Returning here means the overlay is drawn only when there is no bitmap.
            return
        }
        if (overlayBitmap != null) {
            canvas.save()
            canvas.clipRect(area.bounds)
            canvas.clipPath(area.path)
            // The 6 px stroke is centred on the path and clipped to it, so only its inner 3 px
            // show.
            canvas.drawPath(area.path, outlinePaint)
            canvas.restore()
            // bounds comes from layoutOverlay and is empty until that runs.
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, overlayPaint)
            canvas.drawBitmap(overlayBitmap!!, overlayMatrix, bitmapPaint)
        }
    }

    fun moveToFillArea(resetMatrix: Boolean = true, angle: Float?) {
        if (bitmap != null) {
            var rotation = 0f
            // With resetMatrix false, rotation and flips on the matrix are kept and rotation stays
            // 0, so only recentring and rescaling happen.
            if (resetMatrix) {
                val degrees = angle ?: 0f
                rotation = degrees
                // Adjust the requested angle for the current flip state
                if (flippedVertical && flippedHorizontal) {
                    // For 90 degrees, both flips or vertical alone give 270 and horizontal alone
                    // gives 90; for 270, horizontal alone gives 270.
                    rotation = 360 - ((if (degrees > 180f) 540f else 180f) - degrees)
                } else if (flippedVertical) {
                    rotation = 360 - degrees
                } else if (flippedHorizontal) {
                    rotation = (if (degrees > 180f) 540f else 180f) - degrees
                }
                // Reset, then reapply the flips about the bitmap centre so matrix and flags agree.
                matrix.reset()
                midDiagonalPoint { mid ->
                    if (flippedVertical) {
                        matrix.postScale(1.0f, -1.0f, mid.x, mid.y)
                    }
                    if (flippedHorizontal) {
                        matrix.postScale(-1.0f, 1.0f, mid.x, mid.y)
                    }
                }
            }
            val center = area.center
            // Moves the bitmap centre onto the area centre, so the scale about that point and the
            // rotation about the bitmap centre keep it there.
            midDiagonalPoint { mid ->
                translateBy(center.x - mid.x, center.y - mid.y)
            }
            // The callback runs after minScale and maxScale are updated, so scaleTo clamps against
            // the new limits.
            calculateMaxMinScale { fillScale ->
                scaleTo(fillScale, center.x, center.y)
                // A null angle means no rotation even if the flip adjustment made rotation
                // non-zero.
                if (abs(rotation) != 0f && angle != null) {
                    rotateBy(rotation)
                }
            }
            return
        }
        layoutOverlay()
    }

    fun clearAdjustments() {
        matrix.reset()
        flippedVertical = false
        flippedHorizontal = false
        // Adjustments held by filterSource are cleared before the image is refitted.
        this.filterSource.clearAdjustments()
        moveToFillArea(angle = null)
    }

    fun syncScale() {
        midDiagonalPoint { mid ->
            scaleFraction = (scale - minScale) / (maxScale - minScale)
            val center = area.center
            // Offset of the bitmap centre from the area centre, divided by the centre coordinate;
            // zoomToFraction inverts this.
            pivotRatioX = (center.x - mid.x) / center.x
            pivotRatioY = (center.y - mid.y) / center.y
        }
    }

    // Places the overlay bitmap at the cell centre, shrinking it when the cell is too small
    fun layoutOverlay() {
        overlayBitmap?.run {
            overlayMatrix.reset()
            val cellSize: Int
            val center: PointF
            if (area is SpecialArea) {
                // Two pixels come off the cell side; other areas use their shorter side,
                // truncated.
                cellSize = (area as SpecialArea).side - 2
                center = (area as SpecialArea).centerPoint
            } else {
                cellSize = min(area.width, area.height).toInt() - 2
                center = area.center
            }
            val left = center.x - this.width / 2
            val top = center.y - this.height / 2
            val imageWidth = this.width + extraLeft + extraRight
            val imageHeight = this.height + extraTop + extraBottom
            overlayMatrix.postTranslate(left, top)
            // If the cell is no larger than the padded image in either direction, the bitmap
            // shrinks to fit and bounds become the cell square: cell 100 with a 120x80 bitmap
            // gives s = min(0.833, 1.25) = 0.833.
            if (cellSize != 0) {
                val size = cellSize.toFloat()
                if (size <= imageWidth || size <= imageHeight) {
                    // Integer division, so an odd cell size puts the square half a pixel off
                    // centre.
                    val half = cellSize / 2
                    val cellLeft = center.x - half
                    val cellTop = center.y - half
                    val s = min(size / this.width, size / this.height)
                    if (s < 1f) {
                        overlayMatrix.postScale(s, s, center.x, center.y)
                    }
                    bounds.set(cellLeft, cellTop, cellLeft + size, size + cellTop)
                    return
                }
            }
            // Otherwise bounds wrap the unscaled bitmap plus the extra margins on each side.
            val boundsLeft = left - extraLeft
            val boundsTop = top - extraTop
            bounds.set(boundsLeft, boundsTop, imageWidth + boundsLeft, imageHeight + boundsTop)
        }
    }

    fun translateBy(dx: Float, dy: Float) {
        matrix.postTranslate(dx, dy)
    }

    fun zoomToFraction() {
        if (bitmap == null) {
            layoutOverlay()
        }
        midDiagonalPoint { mid ->
            calculateMaxMinScale()
            scaleTo(minScale + scaleFraction * (maxScale - minScale), mid.x, mid.y)
            val center = area.center
            // Puts the bitmap centre at the same proportional offset from the new area centre;
            // scaling about mid left mid fixed, so it is still valid here.
            val tx = center.x - pivotRatioX * center.x
            val ty = center.y - pivotRatioY * center.y
            translateBy(tx - mid.x, ty - mid.y)
        }
    }

    companion object
}
