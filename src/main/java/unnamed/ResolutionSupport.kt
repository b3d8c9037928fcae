package unnamed

import android.content.res.Resources
import android.os.Build

/** Platform checks that the screens branch on, and the screen's resolution. */
object ResolutionSupport {
    /** Html.FROM_HTML_MODE_COMPACT and the two-argument Html.fromHtml exist from API 24 on. */
    @JvmStatic
    fun isSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    @JvmStatic
    fun isAtLeastQ(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    @JvmStatic
    fun isAtLeastR(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /** The longer side of the device's screen, in pixels. */
    @JvmStatic
    fun currentResolution(): Int {
        val metrics = Resources.getSystem().displayMetrics
        return maxOf(metrics.widthPixels, metrics.heightPixels)
    }
}
