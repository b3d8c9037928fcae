package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/** The screen's size in pixels, from the origin. */
fun getScreenBounds(context: Context): Rect {
    val metrics = context.resources.displayMetrics
    return Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
}

/** Sets the view's top margin (a negative one moves it up). */
fun View.updateMargin(top: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin = top
    layoutParams = params
}
