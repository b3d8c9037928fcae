package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap

/**
 * Utility object for asynchronously loading bitmaps using Glide.
 * Provides helpers to compute an output size based on available device
 * memory and exposes a simple callback interface for consumers.
 */
object BitmapLoader {
    /**
     * Divides bytes by 1024 three times, for example 2147483648 bytes gives 2.0.
     */
    fun toGigabytes(i: Long): Float {
        return i.toFloat() / 1024.0f / 1024.0f / 1024.0f
    }

    /**
     * Determines a maximum pixel dimension for loaded bitmaps based on
     * the amount of RAM currently available, from 512 up to 4096 for
     * devices with at least 5 GB of available memory.
     */
    fun computeImageSize(context: Context): Int {
        // availMem is the memory currently free, so the result can change between calls on the
        // same device.
        val memoryInfo = getMemoryInfo(context)
        val availableInGb = toGigabytes(memoryInfo.availMem)
        // The lower bounds are strict, so exactly 2.0 GB gives 720 and exactly 0.5 GB gives 512.
        return when {
            availableInGb >= 5.0f -> 4096
            availableInGb >= 4.0f -> 3840
            availableInGb >= 3.0f -> 1920
            availableInGb > 2.0f -> 1280
            availableInGb > 0.5 -> 720
            else -> 512
        }
    }

    fun getMemoryInfo(context: Context): ActivityManager.MemoryInfo {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        return memoryInfo
    }

    fun loadBitmapWithSize(context: Context?, url: String?, imageSize: Int, callback: OnLoadBitmapListener) {
        // A null context returns without calling either listener method.
        context ?: return
        com.bumptech.glide.a.z(context)
            .f()
            .P0(url)
            .a(n96().h(lo1.d).l0(true).e(wl1.b).Y(imageSize))
            .t0(BitmapRequestListener(context, callback))
            .T0()
    }

    fun loadBitmap(context: Context, url: String?, callback: OnLoadBitmapListener) {
        loadBitmapWithSize(context, url, computeImageSize(context), callback)
    }

    interface OnLoadBitmapListener {
        fun onBitmapLoaded(bitmap: Bitmap?)
        fun onLoadFailed()
    }

    class BitmapRequestListener(private val context: Context, private val loadBitmapListener: OnLoadBitmapListener) : j96<Bitmap> {

        override fun d(o: Bitmap?, mode: Any?, target: ek7<Bitmap>?, dataSource: h81?, isFirstResource: Boolean): Boolean {
            return handleResourceReady(o, mode, target, dataSource, isFirstResource)
        }

        private fun handleResourceReady(o: Bitmap?, mode: Any?, target: ek7<Bitmap>?, dataSource: h81?, isFirstResource: Boolean): Boolean {
            // The listener is called only when the context is an Activity that is not finishing;
            // otherwise the bitmap is dropped silently.
            val activity = context as? Activity ?: return false
            if (activity.isFinishing) return false
            val bitmap = o
            // Listener methods always run on the main thread.
            activity.runOnUiThread { loadBitmapListener.onBitmapLoaded(bitmap) }
            return false
        }

        /**
         * Same rule as success: no Activity, or a finishing one, means onLoadFailed is never
         * called.
         */
        override fun f(exception: px2?, o: Any?, target: ek7<Bitmap>, exception2: Boolean): Boolean {
            val activity = context as? Activity ?: return false
            if (activity.isFinishing) return false
            
            activity.runOnUiThread { loadBitmapListener.onLoadFailed()
            }
            return false
        }

    }
}
