package unnamed

import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Base of the app's dialog fragments that update their views from callbacks at any time. */
abstract class BaseDialogFragment : DialogFragment() {

    /** Dismisses without failing when the state is already saved or the dialog is gone. */
    fun dismissSafely() {
        if (!isAdded) return
        if (isStateSaved) dismissAllowingStateLoss() else dismiss()
    }

    /** Runs [block] on the main thread while the dialog lives; a failure in it is logged, not thrown. */
    fun safeLaunch(block: suspend CoroutineScope.() -> Unit) {
        if (!isAdded) return
        lifecycleScope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.w(javaClass.simpleName, "dialog update failed", e)
            }
        }
    }
}
