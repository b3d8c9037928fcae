package unnamed

import android.content.Context

/** Native ads loaded ahead, one per place, until a screen takes them. */
class TabAdCache(private val context: Context) {
    private val ads = HashMap<String, NativeAdWrapper>()

    fun find(placeName: AdPlaceName): NativeAdWrapper? = synchronized(ads) { ads[placeName.name] }
}
