/*
 * Loads images into Bitmaps at sizes scaled to the device's currently available RAM, using two
 * separate paths. The FragmentActivity overloads of loadBitmap run in the activity's lifecycle
 * coroutine scope. They read the file's bounds, pick a target size and decode through Coil, with
 * SVG support, and results come back on the main thread through lambdas. The Context overloads use
 * Glide with a size from computeImageSize and report through OnLoadBitmapListener, wrapped in
 * BitmapRequestListener. Memory figures come fresh from ActivityManager on each call and are not
 * cached.
 */
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import coil3.asDrawable
import coil3.imageLoader
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.svg.SvgDecoder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.api.model.imageerror.ImageError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object BitmapLoader {
    /**
     * Uses binary units, so 2147483648 bytes gives 2.0.
     */
    fun bytesToGigabytes(bytes: Long): Float {
        return bytes / 1024f / 1024f / 1024f
    }

    fun getMemoryInfo(context: Context): ActivityManager.MemoryInfo {
        val memoryInfo = ActivityManager.MemoryInfo()
        // A fresh snapshot is read on every call, so the sizes chosen below can differ between
        // successive loads as free memory changes.
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        am.getMemoryInfo(memoryInfo)

        return memoryInfo
    }

    fun getMaxSize(context: Context): Int {
        val memory = getMemoryInfo(context)
        val free = bytesToGigabytes(memory.availMem)
        // Thresholds are checked top-down, so 1.7 GB available yields 960 and 0.9 GB yields 512.
        return when {
            free >= 2 -> 1080
            free >= 1.5 -> 960
            free >= 1 -> 720
            else -> 512
        }
    }

    fun getMinSize(context: Context): Int {
        val memory = getMemoryInfo(context)
        val free = bytesToGigabytes(memory.availMem)
        return when {
            free >= 1 -> 512
            else -> 384
        }
    }

    fun loadImageAuto(activity: FragmentActivity, path: String, callback: (String, Bitmap, Int) -> Unit, callbackFailed: (String) -> Unit) {
        loadBitmap(activity, path, -1, getMaxSize(activity), callback, callbackFailed)
    }

    fun loadImageLarge(activity: FragmentActivity, path: String, callback: (String, Bitmap, Int) -> Unit, callbackFailed: (String) -> Unit) {
        // Raised 30% above the memory-based size and truncated, so 1080 becomes 1404.
        val scaleSize = (getMaxSize(activity) * 1.3f).toInt()
        loadBitmap(activity, path, -1, scaleSize, callback, callbackFailed)
    }

    fun loadImage(activity: FragmentActivity, path: String, callback: (String, Bitmap, Int) -> Unit, callbackFailed: (String) -> Unit) {
        loadBitmap(activity, path, -1, getMaxSize(activity), callback, callbackFailed)
    }

    fun loadImageFullHd(activity: FragmentActivity, path: String, callback: (String, Bitmap, Int) -> Unit, callbackFailed: (String) -> Unit) {
        // Fixed at 1080 whatever memory is available.
        loadBitmap(activity, path, -1, 1080, callback, callbackFailed)
    }

    fun loadImageIndexed(activity: FragmentActivity, path: String, index: Int, callback: (String, Bitmap, Int) -> Unit, callbackFailed: (String) -> Unit) {
        loadBitmap(activity, path, index, getMaxSize(activity), callback, callbackFailed)
    }

    fun loadImageSmall(activity: FragmentActivity, path: String, index: Int, callback: (String, Bitmap, Int) -> Unit, callbackFailed: (String) -> Unit) {
        // About two thirds of the memory-based size, truncated, so 960 gives 640.
        val scaleSize = (getMaxSize(activity) * 0.66666666666f).toInt()
        loadBitmap(activity, path, index, scaleSize, callback, callbackFailed)
    }

    fun loadImageWithIndex(activity: FragmentActivity, path: String, index: Int, callback: (String, Bitmap, Int) -> Unit, callbackFailed: (String) -> Unit) {
        // Uses the smaller memory tier of 512 or 384 and passes index through unchanged.
        loadBitmap(activity, path, index, getMinSize(activity), callback, callbackFailed)
    }

    /**
     * index plays no part in loading and is only handed back to callback, so callers can match
     * results to requests. Success passes the resolved imagePath, while every failure passes the
     * original path.
     */
    fun loadBitmap(activity: FragmentActivity, path: String, index: Int, scaleSize: Int, callback: (String, Bitmap, Int) -> Unit, callbackFailed: (String) -> Unit) {
        // The job is bound to the activity's lifecycle and is cancelled when the activity is
        // destroyed, and all file and decode work runs on IO.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val imagePath = AssetPathHelper.pathToAssetsFile(activity, path)
                val opts = BitmapFactory.Options()

                // Only the dimensions are read here, no pixel memory is allocated, and the
                // returned null is ignored.
                opts.inJustDecodeBounds = true
                BitmapFactory.decodeFile(imagePath, opts)

                val width = opts.outWidth
                val height = opts.outHeight

                // For valid bounds this is at least 1, for example 4000x1000 gives 4.0.
                val aspectRatio = if (width > height) {
                    width.toFloat() / height.toFloat()
                } else {
                    height.toFloat() / width.toFloat()
                }

                // Very elongated images are requested at no less than half their longest side
                val inSampleSize = (width.coerceAtLeast(height) / 2).coerceAtLeast(scaleSize).let {
                    // With scaleSize 1080, a 4000x1000 image (ratio 4) gives max(2000, 1080) =
                    // 2000. A 2000x1500 image gives min(1080, 2000) = 1080, so ordinary images are
                    // never requested larger than their longest side.
                    if (aspectRatio > 3f) it
                    else scaleSize.coerceAtMost(opts.outWidth.coerceAtLeast(opts.outHeight))
                }

                val loader = activity.imageLoader
                // With hardware bitmaps disabled, the result stays a software bitmap whose pixels
                // callers can read.
                val builder = ImageRequest.Builder(activity)
                    .data(imagePath)
                    .allowHardware(false)

                // This is not positive when the bounds are empty or unreadable; the size is then left unset.
                if (inSampleSize > 0) {
                    // Coil's size(Int) bounds both width and height to this value.
                    builder.size(inSampleSize)
                }

                // The decoder is chosen by the case-sensitive extension alone, so ".SVG" goes to
                // Coil's default decoders.
                if (path.endsWith(".svg")) {
                    builder.decoderFactory(SvgDecoder.Factory())
                }

                when (val result = loader.execute(builder.build())) {
                    is ErrorResult -> {
                        // Only this exception type is recorded, and other errors just call
                        // callbackFailed. The insert runs on IO before the callback.
                        if (result.throwable is IllegalStateException) {
                            FrameDatabase.getInstance().imageErrorDao().insertNewImageError(ImageError(path))
                        }
                        withContext(Dispatchers.Main) {
                            callbackFailed(path)
                        }
                    }
                    is SuccessResult -> {
                        val resources = activity.resources
                        val drawable = result.image.asDrawable(resources)
                        // A drawable that is not a BitmapDrawable throws here and is reported as a
                        // failure by the catch block.
                        val bitmap = (drawable as BitmapDrawable).bitmap
                        withContext(Dispatchers.Main) {
                            callback(imagePath, bitmap, index)
                        }
                    }
                }

            } catch (e: Exception) {
                // Any exception, such as an unreadable path, is logged and reported through
                // callbackFailed on the main thread.
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    callbackFailed(path)
                }
            }
        }
    }

    /**
     * Determines a maximum pixel dimension for loaded bitmaps based on
     * the amount of RAM currently available, from 512 up to 4096 for
     * devices with at least 5 GB of available memory.
     */
    fun computeImageSize(context: Context): Int {
        val memoryInfo = getMemoryInfo(context)
        val availableInGb = bytesToGigabytes(memoryInfo.availMem)
        return when {
            // At exactly 2.0 GB the strict comparison fails and the result is 720, while 2.1 GB
            // gives 1280.
            availableInGb >= 5.0f -> 4096
            availableInGb >= 4.0f -> 3840
            availableInGb >= 3.0f -> 1920
            availableInGb > 2.0f -> 1280
            availableInGb > 0.5 -> 720
            else -> 512
        }
    }

    /** Loads a bitmap with Glide, at most imageSize on each side. */
    fun loadBitmapWithSize(context: Context?, url: String?, imageSize: Int, callback: OnLoadBitmapListener) {
        // A null context drops the request without any callback.
        context ?: return
        Glide.with(context)
            .asBitmap()
            .load(url)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(true).format(DecodeFormat.PREFER_RGB_565).override(imageSize))
            .listener(BitmapRequestListener(context, callback))
            .submit()
    }

    fun loadBitmap(context: Context, url: String?, callback: OnLoadBitmapListener) {
        // The size is recomputed from current memory on each call.
        loadBitmapWithSize(context, url, computeImageSize(context), callback)
    }

    interface OnLoadBitmapListener {
        fun onBitmapLoaded(bitmap: Bitmap?)
        fun onLoadFailed()
    }

    /**
     * Callbacks fire only when context is an Activity that is not finishing, and otherwise neither
     * listener method is called. Both methods return false so Glide goes on with its normal
     * handling.
     */
    class BitmapRequestListener(private val context: Context, private val loadBitmapListener: OnLoadBitmapListener) : RequestListener<Bitmap> {

        override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            val activity = context as? Activity ?: return false
            if (activity.isFinishing) return false
            // The listener call is posted to the UI thread so it can touch views.
            activity.runOnUiThread { loadBitmapListener.onBitmapLoaded(resource) }
            return false
        }

        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
            val activity = context as? Activity ?: return false
            if (activity.isFinishing) return false
            activity.runOnUiThread { loadBitmapListener.onLoadFailed() }
            return false
        }
    }
}
