package unnamed

import android.app.Activity
import kotlinx.coroutines.flow.StateFlow

/** The screens' ad layer: whether ads run, and the native ads loaded ahead for places. */
interface AdsManager {
    val adsFlag: StateFlow<Boolean>

    fun findLoadedAd(activity: Activity, placeName: AdPlaceName): NativeAdWrapper?

    /**
     * Loads the banner or native ad of placeName when ads run and remote config enables the place.
     * onLoaded runs only when an ad comes; with none the screen carries on without it.
     */
    fun loadAd(activity: Activity, placeName: AdPlaceName, onLoaded: (AdResource) -> Unit)
}
