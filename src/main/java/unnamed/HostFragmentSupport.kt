package unnamed

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

/** How a host flow's fragment is brought in: any type slides it in (BaseBindingFragment.replaceFragment). */
enum class TransitionType { SLIDE }

/** Closes the screen that hosts a flow. */
fun closeScreen(activity: Activity) {
    activity.finish()
}

/** Runs [block] on the main thread, after what is already queued there. */
fun dispatchToMainThread(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

fun isNetworkAvailable(context: Context): Boolean = AppPreferences.getInstance(context).isOnline()
