/*
 * View extensions for reading the theme accent color, converting dp to px and px to sp, and
 * editing a ViewGroup's layout params in place.
 */
package unnamed

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt

@ColorInt
fun View.getThemeAccentColor(): Int {
    val typedValue = TypedValue()
    val theme: Resources.Theme = context.theme
    theme.resolveAttribute(android.R.attr.colorAccent, typedValue, true)
    // If the attribute cannot be resolved, data keeps its default of 0.
    return typedValue.data
}

fun View.dpToPx(dp: Int): Int {
    // Truncates toward zero, so 10 dp at density 2.75 gives 27 px.
    return (dp * resources.displayMetrics.density).toInt()
}

fun View.pxToSp(px: Float): Float {
    return px / resources.displayMetrics.scaledDensity
}

fun ViewGroup.updateLayoutParams(block: ViewGroup.LayoutParams.() -> Unit) {
    val lp = layoutParams
    if (lp != null) {
        block.invoke(lp)
        // Reassigning the params requests a new layout; nothing runs when the view has no params
        // yet.
        layoutParams = lp
    }
}
