package unnamed

import android.os.SystemClock
import android.view.View

/** Drops a click that comes within [intervalMillis] of the last one it passed on. */
abstract class DebouncedClickListener(private val intervalMillis: Long = 500L) : View.OnClickListener {
    private var lastClickTime = 0L

    abstract fun onDebouncedClick(view: View)

    final override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < intervalMillis) return
        lastClickTime = now
        onDebouncedClick(view)
    }
}
