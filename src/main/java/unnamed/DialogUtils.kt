package unnamed

import android.app.Dialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Ties a dialog that a fragment shows to the fragment's view: it is dismissed with the view. */
object DialogUtils {
    @JvmStatic
    fun bind(fragment: Fragment, dialog: Dialog?) {
        dialog ?: return
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                dialog.dismiss()
            }
        })
    }
}
