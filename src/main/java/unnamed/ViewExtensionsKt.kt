/*
 * Kotlin extensions for views and screens: toast helpers for activities, fragments and contexts
 * that forward to ToastUtils, visibility setters, short fades in and out, partial margin, padding
 * and size updates, and two click listeners that drop quick repeat taps. The throttled listener
 * keeps its time in the shared top-level lastClickTime, so all views that use it share one window.
 */
@file:JvmName("ViewExtensions")

package unnamed

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Elapsed-realtime millis at which the last accepted throttled click finished; it is shared by all
 * views, so a tap on one view can block a tap on another.
 */
var lastClickTime = 0L

private const val FADE_MILLIS = 200L


fun Activity.showToast(
    @StringRes message: Int,
    duration: Int = Toast.LENGTH_LONG,
    gravity: Int = Gravity.NO_GRAVITY
) {
    ToastUtils.run {
        showToast(
            context = this@showToast,
            message = message,
            duration = duration,
            gravity = gravity
        )
    }
}

fun Activity.showToast(
    message: String,
    duration: Int = Toast.LENGTH_LONG,
    gravity: Int = Gravity.NO_GRAVITY
) {
    ToastUtils.run {
        showToast(
            context = this@showToast,
            message = message,
            duration = duration,
            gravity = gravity
        )
    }
}


/**
 * requireContext() throws if the fragment is not attached to a context.
 */
fun Fragment.showToast(
    @StringRes message: Int,
    duration: Int = Toast.LENGTH_LONG,
    gravity: Int = Gravity.NO_GRAVITY
) {
    ToastUtils.run {
        showToast(
            context = requireContext(),
            message = message,
            duration = duration,
            gravity = gravity
        )
    }
}


fun Context.showToast(
    @StringRes message: Int,
    duration: Int = Toast.LENGTH_LONG,
    gravity: Int = Gravity.NO_GRAVITY
) {
    ToastUtils.run {
        showToast(
            context = this@showToast,
            message = message,
            duration = duration,
            gravity = gravity
        )
    }
}


fun Context.showToast(
    message: String,
    duration: Int = Toast.LENGTH_LONG,
    gravity: Int = Gravity.NO_GRAVITY
) {
    ToastUtils.run {
        showToast(
            context = this@showToast,
            message = message,
            duration = duration,
            gravity = gravity
        )
    }
}


fun View.setVisible() {
    setVisibilityValue(this, View.VISIBLE)
}


fun View.setGone() {
    setVisibilityValue(this, View.GONE)
}


fun View.setInvisible() {
    setVisibilityValue(this, View.INVISIBLE)
}


fun View.setVisibleIf(visibleIf: Boolean) {
    this.visibility = if (visibleIf) View.VISIBLE else View.GONE
}


fun View.setInvisibleIf(invisibleIf: Boolean) {
    this.visibility = if (invisibleIf) View.INVISIBLE else View.VISIBLE
}

/**
 * Shown when visible; otherwise INVISIBLE (keeping its space) when invisible is set, else GONE.
 */
fun View.setVisibility(visible: Boolean, invisible: Boolean) {
    visibility = when {
        visible -> View.VISIBLE
        invisible -> View.INVISIBLE
        else -> View.GONE
    }
}

/** Shows the view, fading it in from transparent. */
fun View.fadeIn() {
    // Cancelling first stops a running fade, so two animations don't fight over alpha; starting
    // from 0 makes the fade always begin transparent.
    animate().cancel()
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(FADE_MILLIS).start()
}

/** Fades the view out, then sets it GONE with its alpha restored. */
fun View.fadeOut() {
    // Views that are already INVISIBLE or GONE are left as they are, with no animation.
    if (visibility != View.VISIBLE) return
    animate().cancel()
    animate().alpha(0f).setDuration(FADE_MILLIS).withEndAction {
        visibility = View.GONE
        // Alpha is reset so that a later setVisible shows the view opaque.
        alpha = 1f
    }.start()
}

fun View.setMargins(
    l: Int? = null,
    t: Int? = null,
    r: Int? = null,
    b: Int? = null
) {
    // A null argument keeps that margin; if the params carry no margins, the call does nothing.
    val params = layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
        // The margins are changed in place, then the layout params are set again to request a layout
        params.apply {
            l?.let { leftMargin = it }
            t?.let { topMargin = it }
            r?.let { rightMargin = it }
            b?.let { bottomMargin = it }
        }
        layoutParams = params
    }
}

fun View.setPadding(
    l: Int? = null,
    t: Int? = null,
    r: Int? = null,
    b: Int? = null
) {
    // Four Ints resolve to View's own setPadding, since members win over extensions; a null
    // argument keeps the current side.
    setPadding(
        l ?: paddingLeft,
        t ?: paddingTop,
        r ?: paddingRight,
        b ?: paddingBottom,
    )
}

fun View.setViewSize(
    w: Int?,
    h: Int?
) {
    val params = layoutParams
    params.apply {
        w?.let { width = it }
        h?.let { height = it }
    }
    // When both are null nothing changed, so the params are not set again and no layout is
    // requested.
    if (w == null && h == null) {
        return
    }
    layoutParams = params
}

fun View.setThrottledClickListener(onClick: () -> Unit) {
    setOnClickListener {
        val currentTime = SystemClock.elapsedRealtime()
        // For example, if an accepted click ends at 1000 ms, a tap at 1300 is dropped (300 < 500)
        // and one at 1500 runs; dropped taps don't move the window.
        if ((currentTime - lastClickTime) < 500) {
            return@setOnClickListener
        }
        onClick()
        // The time is stamped after onClick returns, so a slow handler extends the window.
        lastClickTime = SystemClock.elapsedRealtime()
    }
}

fun View.setClickHandler(handler: (View) -> Unit) {
    setOnClickListener(object : DebouncedClickListener() {
        override fun onDebouncedClick(view: View) {
            handler(view)
        }
    })
}

fun setVisibilityValue(view: View, visibility: Int) {
    view.visibility = visibility
}
