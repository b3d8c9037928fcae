package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.View
import kotlin.math.max

/** Draws an editor's canvas into the picture that is saved, and loads photos at a bounded size. */
object StickerRenderer {

    /** What to render: the editor's canvas view, drawn at outputWidth pixels wide. */
    class RenderConfig(val view: View, val outputWidth: Int = view.width)

    class RenderResult(val id: Long, val bitmap: Bitmap?)

    /** The largest side a loaded photo keeps: the screen's longer side. */
    fun getMaxBitmapSize(context: Context): Int {
        val metrics = context.resources.displayMetrics
        return max(metrics.widthPixels, metrics.heightPixels)
    }

    /** Decodes the file, halving its size until its longer side fits maxSize; null if unreadable. */
    fun loadBitmap(context: Context, path: String, maxSize: Int): Bitmap? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        if (options.outWidth <= 0 || options.outHeight <= 0) return null
        var sample = 1
        while (max(options.outWidth, options.outHeight) / sample > maxSize) sample *= 2
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    fun renderProject(
        context: Context,
        config: RenderConfig,
        id: Long,
        onProgress: (Long, Int) -> Unit
    ): RenderResult {
        val view = config.view
        if (view.width <= 0 || view.height <= 0 || config.outputWidth <= 0) return RenderResult(id, null)
        onProgress(id, 0)
        val scale = config.outputWidth.toFloat() / view.width
        val bitmap = Bitmap.createBitmap(config.outputWidth, (view.height * scale).toInt().coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.scale(scale, scale)
        view.draw(canvas)
        onProgress(id, 90)
        return RenderResult(id, bitmap)
    }
}
