package unnamed

import android.app.Activity
import androidx.core.view.WindowCompat

/** Window set-up of the launch screens, before their content: drawn edge to edge. */
object ActivityInitializer {
    fun init(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    }
}
