package unnamed

import androidx.fragment.app.Fragment

/** Runs the block only while the fragment is attached to its activity. */
inline fun Fragment.withActivity(block: () -> Unit) {
    if (activity != null) block()
}
