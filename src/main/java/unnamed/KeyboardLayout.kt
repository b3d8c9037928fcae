/*
 * A FrameLayout that lets its owner handle the back key before an input method sees it.
 * setOnBackKeyboardCallback keeps one callback, replacing any earlier one.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.FrameLayout

/** The text editor's root: it reports the back key pressed while the keyboard is up. */
class KeyboardLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var onBackKeyboard: (() -> Unit)? = null

    fun setOnBackKeyboardCallback(callback: () -> Unit) {
        onBackKeyboard = callback
    }

    override fun dispatchKeyEventPreIme(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            onBackKeyboard?.let {
                it()
                // Only the release is caught, and returning true consumes it. With no callback
                // set, the event falls through to super as usual.
                return true
            }
        }
        return super.dispatchKeyEventPreIme(event)
    }
}
