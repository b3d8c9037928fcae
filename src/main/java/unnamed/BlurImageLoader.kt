/*
 * Blurs bitmaps with a two-pass stack blur on the default dispatcher and shows the results in an
 * ImageView that is held weakly. loadInto records the source, its size and the view, then launches
 * a coroutine in the loader's main scope that blurs the bitmap and sets it on the view.
 * updateRadius reuses that source and view to blur again after a short delay, cancelling any
 * earlier job first. blurBitmap and blurAsync are suspend entry points that return the blurred
 * bitmap instead of setting it, and can correct the radius against the recorded source size. Every
 * blur path goes through blurScaled, which copies or down-scales the bitmap before stackBlur
 * changes the pixels in place.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * Loads a bitmap into an [ImageView] with a stack blur applied off the main thread.
 *
 *  - optional down-scaling before blurring, with the result resized back on request;
 *  - radius adjustment based on a reference bitmap size;
 *  - cancellable, delayed radius updates for the assigned view;
 *  - access to the size of the loaded source bitmap.
 */
class BlurImageLoader private constructor() {

    /**
     * Bitmap that updateRadius blurs; setSource and loadInto set it.
     */
    private var sourceBitmap: Bitmap? = null
    /**
     * Weak so that the loader does not keep the view alive; a result is applied only while this
     * still refers to the same view.
     */
    private var targetRef: WeakReference<ImageView>? = null
    private var placeholder: Drawable? = null

    private val scope = MainScope()
    /**
     * The one in-flight blur; each new load or update cancels it first, so at most one result from
     * those two methods is pending.
     */
    private var job: Job? = null

    /**
     * Down-scale factor and resize-back flag used by loadInto and updateRadius; with scale 1,
     * blurScaled works on a full-size copy.
     */
    private var scale: Float = 1f
    private var keepSize: Boolean = true
    /**
     * Debounce wait before an updateRadius blur starts.
     */
    private var delayMillis: Long = 40L

    /**
     * Radius last applied or pending for the view; -1 means none, and 0 means the unblurred source
     * is shown.
     */
    private var lastRadius: Int = -1
    /**
     * Stay -1 until loadInto runs; blurBitmap uses them as its default reference size.
     */
    private var sourceWidth: Int = -1
    private var sourceHeight: Int = -1

    /** Returns the width/height of the currently loaded source bitmap. */
    val sourceSize: Pair<Int, Int> get() = Pair(sourceWidth, sourceHeight)

    fun loadInto(source: Bitmap, target: ImageView, radius: Int): BlurImageLoader {
        job?.cancel()
        setSource(source)
        targetRef = WeakReference(target)
        sourceWidth = source.width
        sourceHeight = source.height
        // A level of 50 becomes radius 6; a level of 0 or below skips blurring and shows the
        // source itself.
        val initialRadius = if (radius <= 0) 0 else computeBlurRadius(radius)

        // Reset so that updateRadius cannot skip a request as a duplicate of the load that is
        // still running.
        lastRadius = -1
        job = scope.launch {
            val blurred = withContext(Dispatchers.Default) {
                if (initialRadius <= 0) source else blurScaled(source, initialRadius, scale, keepSize)
            }
            withContext(Dispatchers.Main) {
                // Identity check drops the result if cancel or another loadInto replaced the view
                // in the meantime.
                if (targetRef?.get() === target) {
                    target.setImageBitmap(blurred)
                    lastRadius = initialRadius
                }
            }
        }
        return this
    }

    /**
     * Applies a stack blur to a bitmap asynchronously.
     *
     * @param bitmap source bitmap to blur. The original instance remains untouched.
     * @param radius requested blur level in [0, 100], mapped to a blur radius.
     * @param scale optional down-sampling factor in (0, 1]. Lower values improve performance.
     * @param keepSize when true and [scale] < 1, the result is resized back to the original dimensions.
     * @param adjust when true the provided radius is corrected based on reference bitmap dimensions.
     * @param refWidth reference bitmap width used by the auto-adjust feature.
     * @param refHeight reference bitmap height used by the auto-adjust feature.
     * @param sourceScale previous scale reference used when adjusting the radius.
     */
    suspend fun blurBitmap(
        bitmap: Bitmap,
        radius: Int,
        scale: Float = 1f,
        keepSize: Boolean = false,
        adjust: Boolean = true,
        refWidth: Int? = sourceWidth,
        refHeight: Int? = sourceHeight,
        sourceScale: Float = this.scale
    ): Bitmap = withContext(Dispatchers.Default) {
        // The level is mapped to a radius in [1, 20] before any adjustment, so a level of 0 still
        // blurs with radius 1.
        val safeRadius = computeBlurRadius(radius)
        blurAsync(bitmap, safeRadius, scale, keepSize, adjust, refWidth, refHeight, sourceScale)
    }

    suspend fun blurAsync(
        bitmap: Bitmap,
        radius: Int,
        scale: Float,
        keepSize: Boolean,
        adjust: Boolean,
        refWidth: Int?,
        refHeight: Int?,
        sourceScale: Float
    ): Bitmap = withContext(Dispatchers.Default) {
        // Adjustment needs both reference sizes; if either is null, the radius is kept as given.
        val targetRadius = if (adjust && radius > 0 && refWidth != null && refHeight != null) {
            computeRadius(
                radius,
                sourceScale,
                refWidth,
                refHeight,
                scale,
                bitmap.width,
                bitmap.height
            )
        } else {
            radius
        }
        // A radius of 0 or below returns the input bitmap itself rather than a copy.
        if (targetRadius <= 0) bitmap else blurScaled(bitmap, targetRadius, scale, keepSize)
    }

    /**
     * Does not change sourceSize or the target view; the next updateRadius blurs this bitmap.
     */
    fun setSource(bitmap: Bitmap): BlurImageLoader {
        sourceBitmap = bitmap
        placeholder = null
        return this
    }


    fun cancel() {
        job?.cancel()
        targetRef = null
        // Cancelling the scope is final: jobs that loadInto or updateRadius launch afterwards are
        // cancelled at once.
        scope.cancel()
    }

    /**
     * Launches a blur update for the already assigned ImageView.
     */
    fun updateRadius(radius: Int) {
        // Both a source and a live view are required, so calls before loadInto or after cancel do
        // nothing.
        val source = sourceBitmap ?: return
        val target = targetRef?.get() ?: return

        if (radius <= 0) {
            job?.cancel()
            // The view is updated synchronously here, so this call must run on the main thread, as
            // any view update must.
            target.setImageBitmap(source)
            lastRadius = 0
            return
        }

        val targetRadius = computeBlurRadius(radius)
        // A repeat of the radius whose job is still pending is ignored; once that job has
        // finished, the same radius can be applied again.
        if (targetRadius == lastRadius && job?.isActive == true) return

        job?.cancel()
        // Set before the job runs so that rapid repeated calls with the same level merge into one
        // job.
        lastRadius = targetRadius
        job = scope.launch {
            // Each new radius cancels the previous job during this wait, so in a burst of calls
            // spaced closer than delayMillis only the last radius is blurred.
            if (delayMillis > 0) delay(delayMillis)
            // Stops here if the job was cancelled during the wait, before any pixel work starts.
            ensureActive()
            val blurred = withContext(Dispatchers.Default) {
                blurScaled(source, targetRadius, scale, keepSize)
            }
            withContext(Dispatchers.Main) {
                if (targetRef?.get() === target) {
                    target.setImageBitmap(blurred)
                    lastRadius = targetRadius
                }
            }
        }
    }

    /** Maps a level in [0, 100] to a blur radius in [1, 20] on a quadratic curve. */
    private fun computeBlurRadius(level: Int): Int {
        // Example: level 50 gives norm 0.5, and 1 + 0.25 * 19 = 5.75, rounded to 6; levels 0 and
        // 100 give 1 and 20.
        val norm = (level.coerceIn(0, 100) / 100f)
        return (1f + norm * norm * 19f).roundToInt()
    }

    /** Stack blur applied in place to the RGB channels of [bitmap]; alpha is kept. */
    private fun stackBlur(bitmap: Bitmap, radius: Int): Bitmap {
        // Returns the same instance it was given; setPixels at the end requires that bitmap to be
        // mutable.
        if (radius < 1) return bitmap
        val w = bitmap.width
        val h = bitmap.height
        val pix = IntArray(w * h)
        bitmap.getPixels(pix, 0, w, 0, 0, w, h)

        val wm = w - 1
        val hm = h - 1
        // The window holds 2*radius+1 pixels with triangular weights radius+1-|i|, which sum to
        // (radius+1)^2.
        val div = radius * 2 + 1

        val r = IntArray(w * h)
        val g = IntArray(w * h)
        val b = IntArray(w * h)

        // Edge-clamped sample offsets, filled during the first row (then the first column) and
        // reused for the rest of that pass.
        val vmin = IntArray(maxOf(w, h))

        // Since div+1 = 2*(radius+1), this is 256*(radius+1)^2 entries, one past the largest
        // weighted sum of 255*(radius+1)^2, and dv[sum] divides by the weight total. For radius 1
        // the weights are 1, 2, 1 and dv[i] = i / 4.
        val dvSize = 256 * (div + 1) / 2 * (div + 1) / 2
        val dv = IntArray(dvSize)
        for (i in 0 until dvSize) {
            dv[i] = i / ((div + 1) / 2 * (div + 1) / 2)
        }

        // Ring buffer of the RGB values in the current window, indexed from stackPointer.
        val stack = Array(div) { IntArray(3) }
        var stackPointer: Int
        var stackStart: Int
        var sirStack: IntArray
        var rbs: Int
        val r1 = radius + 1
        var p: Int

        var rsum: Int
        var gsum: Int
        var bsum: Int
        var rinsum: Int
        var ginsum: Int
        var binsum: Int
        var routsum: Int
        var goutsum: Int
        var boutsum: Int

        var yi = 0
        var y: Int
        var x: Int
        var i: Int
        var yw = 0
        y = 0
        // Horizontal pass: blurs each row from pix into the separate r, g and b planes.
        while (y < h) {
            rinsum = 0
            ginsum = 0
            binsum = 0
            routsum = 0
            goutsum = 0
            boutsum = 0
            rsum = rinsum
            gsum = ginsum
            bsum = binsum

            i = -radius
            while (i <= radius) {
                // Offsets left of 0 read pixel 0 and offsets past wm read the last pixel, so edge
                // pixels are repeated.
                p = pix[yi + minOf(wm, maxOf(i, 0))]
                sirStack = stack[i + radius]
                sirStack[0] = (p and 0xff0000) shr 16
                sirStack[1] = (p and 0x00ff00) shr 8
                sirStack[2] = (p and 0x0000ff)
                rbs = r1 - abs(i)
                rsum += sirStack[0] * rbs
                gsum += sirStack[1] * rbs
                bsum += sirStack[2] * rbs
                // Entries with i <= 0, the centre included, go into the out-sums (trailing half);
                // entries with i > 0 go into the in-sums (leading half).
                if (i > 0) {
                    rinsum += sirStack[0]
                    ginsum += sirStack[1]
                    binsum += sirStack[2]
                } else {
                    routsum += sirStack[0]
                    goutsum += sirStack[1]
                    boutsum += sirStack[2]
                }
                i++
            }
            stackPointer = radius

            x = 0
            while (x < w) {
                r[yi] = dv[rsum]
                g[yi] = dv[gsum]
                b[yi] = dv[bsum]
                // Sliding the triangle one step: subtract the trailing half, remove the oldest
                // entry, add the incoming pixel at x + radius + 1, then move the new centre entry
                // from the in-sums to the out-sums.
                rsum -= routsum
                gsum -= goutsum
                bsum -= boutsum

                // Adding div keeps the modulo argument non-negative; this slot holds the oldest
                // entry and is overwritten with the incoming pixel.
                stackStart = stackPointer - radius + div
                sirStack = stack[stackStart % div]
                routsum -= sirStack[0]
                goutsum -= sirStack[1]
                boutsum -= sirStack[2]

                if (y == 0) {
                    vmin[x] = minOf(x + r1, wm)
                }
                p = pix[yw + vmin[x]]
                sirStack[0] = (p and 0xff0000) shr 16
                sirStack[1] = (p and 0x00ff00) shr 8
                sirStack[2] = (p and 0x0000ff)

                rinsum += sirStack[0]
                ginsum += sirStack[1]
                binsum += sirStack[2]
                rsum += rinsum
                gsum += ginsum
                bsum += binsum
                stackPointer = (stackPointer + 1) % div
                sirStack = stack[stackPointer]

                routsum += sirStack[0]
                goutsum += sirStack[1]
                boutsum += sirStack[2]
                rinsum -= sirStack[0]
                ginsum -= sirStack[1]
                binsum -= sirStack[2]

                yi++
                x++
            }
            yw += w
            y++
        }

        // Vertical pass: blurs each column of the planes and writes the result back into pix.
        x = 0
        while (x < w) {
            rinsum = 0
            ginsum = 0
            binsum = 0
            routsum = 0
            goutsum = 0
            boutsum = 0
            rsum = rinsum
            gsum = ginsum
            bsum = binsum
            var yp = -radius * w
            i = -radius
            while (i <= radius) {
                yi = maxOf(0, yp) + x
                sirStack = stack[i + radius]
                sirStack[0] = r[yi]
                sirStack[1] = g[yi]
                sirStack[2] = b[yi]
                rbs = r1 - abs(i)
                rsum += r[yi] * rbs
                gsum += g[yi] * rbs
                bsum += b[yi] * rbs
                if (i > 0) {
                    rinsum += sirStack[0]
                    ginsum += sirStack[1]
                    binsum += sirStack[2]
                } else {
                    routsum += sirStack[0]
                    goutsum += sirStack[1]
                    boutsum += sirStack[2]
                }
                // yp stops advancing once i reaches hm, so when hm is not above radius the
                // remaining window entries repeat the row reached by then.
                if (i < hm) {
                    yp += w
                }
                i++
            }
            yi = x
            stackPointer = radius
            y = 0
            while (y < h) {
                // Keeps the original alpha byte and replaces only the RGB bytes.
                pix[yi] = (pix[yi] and 0xffffff.inv()) or (dv[rsum] shl 16) or (dv[gsum] shl 8) or dv[bsum]
                rsum -= routsum
                gsum -= goutsum
                bsum -= boutsum

                stackStart = stackPointer - radius + div
                sirStack = stack[stackStart % div]
                routsum -= sirStack[0]
                goutsum -= sirStack[1]
                boutsum -= sirStack[2]

                if (x == 0) {
                    // Stored already multiplied by w so that it adds directly to the column index
                    // x.
                    vmin[y] = minOf(y + r1, hm) * w
                }
                p = x + vmin[y]

                sirStack[0] = r[p]
                sirStack[1] = g[p]
                sirStack[2] = b[p]

                rinsum += sirStack[0]
                ginsum += sirStack[1]
                binsum += sirStack[2]

                rsum += rinsum
                gsum += ginsum
                bsum += binsum

                stackPointer = (stackPointer + 1) % div
                sirStack = stack[stackPointer]

                routsum += sirStack[0]
                goutsum += sirStack[1]
                boutsum += sirStack[2]

                rinsum -= sirStack[0]
                ginsum -= sirStack[1]
                binsum -= sirStack[2]

                yi += w
                y++
            }
            x++
        }

        bitmap.setPixels(pix, 0, w, 0, 0, w, h)
        return bitmap
    }

    private fun blurScaled(bitmap: Bitmap, radius: Int, scale: Float, keepSize: Boolean): Bitmap {
        // Example: 1000x600 at scale 0.25 becomes 250x150 before blurring; the max with 1 keeps
        // tiny bitmaps at least one pixel wide and tall.
        val working = if (scale < 1f) {
            val w = maxOf((bitmap.width * scale).roundToInt(), 1)
            val h = maxOf((bitmap.height * scale).roundToInt(), 1)
            Bitmap.createScaledBitmap(bitmap, w, h, true)
        } else {
            // The full-size path takes a mutable ARGB_8888 copy, so the pixels of the caller's
            // bitmap are not changed.
            bitmap.copy(Bitmap.Config.ARGB_8888, true)!!
        }

        val blurred = stackBlur(working, radius)
        // The bitmap is resized back only when keepSize is set and the dimensions differ, so scale
        // 1 never rescales.
        return if (keepSize && (blurred.width != bitmap.width || blurred.height != bitmap.height)) {
            val restored = Bitmap.createScaledBitmap(
                blurred,
                bitmap.width,
                bitmap.height,
                true
            )
            // Intermediate bitmaps are recycled once the resized copy exists; the comparisons keep
            // the caller's bitmap and the returned one from being recycled.
            if (blurred != working && !blurred.isRecycled) blurred.recycle()
            if (working != bitmap && !working.isRecycled) working.recycle()
            restored
        } else {
            if (working != bitmap && working != blurred && !working.isRecycled) {
                working.recycle()
            }
            blurred
        }
    }

    /** Scales [radius] by the size ratio to the reference bitmap and the scale ratio, clamped to [1, 20]. */
    private fun computeRadius(
        radius: Int,
        baseScale: Float,
        refWidth: Int,
        refHeight: Int,
        scale: Float,
        width: Int,
        height: Int
    ): Int {
        // A reference dimension of 0 or below, such as the -1 held before loadInto, counts as a
        // ratio of 1.
        val areaRatio = (if (refWidth > 0) width.toFloat() / refWidth else 1f) *
            (if (refHeight > 0) height.toFloat() / refHeight else 1f)
        val areaFactor = sqrt(maxOf(areaRatio, 0.0001f).toDouble()).toFloat()
        // Floors stop tiny or zero ratios from shrinking the radius to nothing.
        val scaleRatio = maxOf(scale / baseScale, 0.1f)
        val combined = scaleRatio * areaFactor
        val adjusted = radius * maxOf(combined, 0.1f)
        // Example: radius 10 for a 500x500 bitmap against a 1000x1000 reference at equal scales
        // gives sqrt(0.25) = 0.5, so radius 5; fractions are truncated.
        return adjusted.toInt().coerceIn(1, 20)
    }

    companion object {
        /**
         * The only way to construct a loader, since the constructor is private.
         */
        fun create(): BlurImageLoader = BlurImageLoader()
    }
}
