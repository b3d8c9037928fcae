package unnamed

import android.util.Log

/** Log lines of the purchase screen's view model. */
object L {
    private const val TAG = "Purchase"

    fun d(message: String) {
        Log.d(TAG, message)
    }

    fun e(message: String) {
        Log.e(TAG, message)
    }
}
