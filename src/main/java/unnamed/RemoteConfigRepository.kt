package unnamed

import com.core.config.data.model.AppConfigModel

/** What the screens read of remote config: feature flags and the app config. */
interface RemoteConfigRepository {
    val featureFlags: FeatureFlags

    fun getConfig(): AppConfigModel

    fun getAdsConfig(): AppConfigModel

    /** The ad place that remote config names placeName, or null when it names none. */
    fun getAdPlace(placeName: AdPlaceName): BaseAdPlace?

    class FeatureFlags(val isEnabled: Boolean)
}
