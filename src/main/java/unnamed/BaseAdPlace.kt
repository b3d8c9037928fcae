package unnamed

import com.core.config.domain.data.AdType

/**
 * One ad placement as remote config describes it: which ad unit shows at which place, and how.
 * AdPlaceFactory builds the subclass that matches the ad type.
 */
abstract class BaseAdPlace {
    abstract val adType: AdType
    abstract val placeName: AdPlaceName
    abstract val adId: String
    abstract val isEnable: Boolean
    abstract val isAutoLoadAfterDismiss: Boolean
    abstract val isIgnoreInterval: Boolean
    abstract val isTrackingClick: Boolean
    abstract val isTrackingShow: Boolean
}
