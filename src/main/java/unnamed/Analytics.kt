package unnamed

import android.content.Context
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics

/** The analytics service, set up once at start under the app module's name. */
object Analytics {
    private var firebaseAnalytics: FirebaseAnalytics? = null

    fun init(context: Context, module: String) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        Log.i("Analytics", "init $module")
    }
}
