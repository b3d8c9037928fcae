package unnamed

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Ads run while the user has not bought the app; loaded native ads come from the tab cache. */
class AdsManagerImpl(
    private val context: Context,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val preferences: AppPreferences,
    private val remoteConfigRoot: RemoteConfigRoot,
    private val eventLogger: EventLogger,
    private val tabAdCache: TabAdCache,
    private val backgroundScope: BackgroundScope,
) : AdsManager {
    private val adsState = MutableStateFlow(!preferences.isPurchased())

    override val adsFlag: StateFlow<Boolean> = adsState

    override fun findLoadedAd(activity: Activity, placeName: AdPlaceName): NativeAdWrapper? =
        if (adsState.value) tabAdCache.find(placeName) else null
}
