/*
 * Works out an activity's window bounds by reading the hidden windowConfiguration of its
 * Configuration through reflection. In multi-window mode it takes the full bounds, otherwise the
 * app bounds. If reflection fails, a fallback fills the rectangle instead. Outside multi-window
 * mode, the rectangle is then widened over a navigation bar or cutout insets that it stops short
 * of, so it reaches the screen edges when only those areas were missing.
 */
package unnamed

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.util.Log
import android.view.Display
import android.view.DisplayCutout
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object DisplayBoundsProvider : WindowBoundsCalculator {

    override fun computeWindowBounds(activity: Activity): Rect {
        val displayBounds = Rect()
        val configuration: Configuration = activity.resources.configuration
        try {
            val windowConfigurationField: Field = Configuration::class.java.getDeclaredField("windowConfiguration")
            windowConfigurationField.isAccessible = true
            val windowConfiguration: Any = windowConfigurationField.get(configuration)
            if (MultiWindowCompat.isInMultiWindowMode(activity)) {
                val getBoundsMethod: Method = windowConfiguration.javaClass.getDeclaredMethod("getBounds")
                displayBounds.set(getBoundsMethod.invoke(windowConfiguration) as Rect)
            } else {
                val getAppBoundsMethod: Method = windowConfiguration.javaClass.getDeclaredMethod("getAppBounds")
                displayBounds.set(getAppBoundsMethod.invoke(windowConfiguration) as Rect)
            }
        } catch (e: Exception) {
            // Only reflection failures switch to the fallback, and any other exception is
            // rethrown.
            if (e is NoSuchFieldException
                    || e is NoSuchMethodException
                    || e is IllegalAccessException
                    || e is InvocationTargetException
            ) {
                Log.w(WindowBoundsCalculator.Companion.getTag(), e)
                DisplayCompatHelper.computeFallbackBounds(activity, displayBounds)
            } else {
                throw e
            }
        }
        val display: Display = activity.windowManager.defaultDisplay
        val screenPoint = Point()
        display.getRealSize(screenPoint)
        if (!MultiWindowCompat.isInMultiWindowMode(activity)) {
            val navbarHeight: Int = DisplayCompatHelper.getNavigationBarHeight(activity)
            // For example, with a real screen height of 2400, a bottom of 2274 and a navigation
            // bar of 126, the sum matches the height, so the bottom is extended to 2400.
            if (displayBounds.bottom + navbarHeight == screenPoint.y) {
                // Navbar on the bottom
                displayBounds.bottom += navbarHeight
            } else if (displayBounds.right + navbarHeight == screenPoint.x) {
                // Navbar on the right
                displayBounds.right += navbarHeight
            } else if (displayBounds.left == navbarHeight) {
                displayBounds.left = 0
            }
        }
        // The cutout check runs only when the rectangle is still smaller than the real screen on
        // some axis.
        if ((displayBounds.width() < screenPoint.x || displayBounds.height() < screenPoint.y) && !MultiWindowCompat.isInMultiWindowMode(activity)) {
            val cutout: DisplayCutout? = DisplayCompatHelper.getCutoutForDisplay(display)
            if (cutout != null) {
                // Each edge is widened only when its gap equals that side's safe inset exactly.
                // For example, a screen width of 1080, a right edge of 1000 and a right inset of
                // 80 give a right edge of 1080.
                if (displayBounds.left == CutoutCompat.getSafeInsetLeft(cutout)) {
                    displayBounds.left = 0
                }
                if (screenPoint.x - displayBounds.right == CutoutCompat.getSafeInsetRight(cutout)) {
                    displayBounds.right += CutoutCompat.getSafeInsetRight(cutout)
                }
                if (displayBounds.top == CutoutCompat.getSafeInsetTop(cutout)) {
                    displayBounds.top = 0
                }
                if (screenPoint.y - displayBounds.bottom == CutoutCompat.getSafeInsetBottom(cutout)) {
                    displayBounds.bottom += CutoutCompat.getSafeInsetBottom(cutout)
                }
            }
        }
        return displayBounds
    }

}
