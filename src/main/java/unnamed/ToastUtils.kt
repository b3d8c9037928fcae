/*
 * Builds Android toasts. makeText returns a short toast without showing it, so its caller must
 * call show. Both showToast overloads, one for a string resource and one for plain text, build a
 * toast and show it through one shared helper.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes

object ToastUtils {
    @JvmStatic
    fun makeText(context: Context, message: String): Toast =
        Toast.makeText(context, message, Toast.LENGTH_SHORT)

    fun showToast(context: Context, @StringRes message: Int, duration: Int, gravity: Int) {
        show(Toast.makeText(context, message, duration), gravity)
    }

    fun showToast(context: Context, message: String, duration: Int, gravity: Int) {
        show(Toast.makeText(context, message, duration), gravity)
    }

    /** NO_GRAVITY keeps the system's place for the toast. */
    private fun show(toast: Toast, gravity: Int) {
        // Any other gravity pins the toast with zero x and y offsets.
        if (gravity != Gravity.NO_GRAVITY) toast.setGravity(gravity, 0, 0)
        toast.show()
    }
}
