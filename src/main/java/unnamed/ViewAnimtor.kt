@file:JvmName("ViewAnimtor")

package unnamed

import android.animation.ObjectAnimator
import android.view.View

/** Shakes a view sideways, to point at a value the user must change (DialogFactory's size check). */
fun View.shake() {
    ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f, 12f, -12f, 8f, -8f, 4f, -4f, 0f).apply {
        duration = 400L
        start()
    }
}
