package unnamed

import android.content.Context
import android.util.Log

/**
 * The app's analytics events. Analytics is an outside service: here the events go to the log,
 * while the application has analytics switched on.
 */
class EventLogger(context: Context) {
    private val packageName: String = context.packageName

    fun logEvent(event: String) {
        if (FeatureManager.getInstance().getFlags().isAnalyticsEnabled()) {
            Log.i(TAG, "$packageName event: $event")
        }
    }

    companion object {
        private const val TAG = "EventLogger"
    }
}
