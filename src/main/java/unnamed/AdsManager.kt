package unnamed

import android.app.Activity
import kotlinx.coroutines.flow.StateFlow

/** The screens' ad layer: whether ads run, and the native ads loaded ahead for places. */
interface AdsManager {
    val adsFlag: StateFlow<Boolean>

    fun findLoadedAd(activity: Activity, placeName: AdPlaceName): NativeAdWrapper?
}
