/*
 * Extension helpers that read the theme accent color, convert between dp, px and sp, and edit then
 * reassign a ViewGroup's layout params.
 */
package unnamed

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

fun View.getThemeAccentColor(): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(android.R.attr.colorAccent, value, true)
    return value.data
}

// Convert dp to pixels
fun View.dpToPx(dp: Int): Int {
    val metrics = resources.displayMetrics
    // Truncates toward zero: 3 dp at density 2.75 gives 8.25, so 8 px.
    return (dp * metrics.density).toInt()
}

// Convert pixels to sp
fun View.pxToSp(px: Float): Float {
    return px / resources.displayMetrics.scaledDensity
}

fun ViewGroup.updateLayoutParams(block: ViewGroup.LayoutParams.() -> Unit) {
    // If there are no layout params, the block is skipped. Reassigning them requests a new layout.
    layoutParams?.run {
        block.invoke(this)
        layoutParams = this
    }
}
