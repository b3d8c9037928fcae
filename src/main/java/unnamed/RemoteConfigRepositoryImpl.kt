package unnamed

import android.content.Context
import com.core.config.data.model.AdPlaceModel
import com.core.config.data.model.AppConfigModel

/**
 * Remote config as the screens read it, through RemoteConfigHelper. At creation it asks for a
 * fetch, and the start flow's splash timing (AdConfig) follows the config once it is read.
 */
class RemoteConfigRepositoryImpl(
    private val context: Context,
    private val remoteConfigRoot: RemoteConfigRoot,
    private val eventLogger: EventLogger,
    private val adsKey: RemoteConfigAdsKey,
    private val termsKey: RemoteConfigTermsKey,
    private val themesKey: RemoteConfigThemesKey,
    private val toolsKey: RemoteConfigToolsKey,
    private val adPlaceFactory: AdPlaceFactory,
    private val collageKey: RemoteConfigCollageKey,
    private val vipKey: RemoteConfigVipKey,
    private val shopKey: RemoteConfigShopKey,
    private val subKey: RemoteConfigSubKey,
    private val videoKey: RemoteConfigVideoKey,
    private val editorKey: RemoteConfigEditorKey,
    private val tutorialKey: RemoteConfigTutorialKey,
    private val helper: RemoteConfigHelper,
    private val configRepository: ConfigRepository,
) : RemoteConfigRepository {

    init {
        applyAdConfig()
        helper.fetchConfig { success ->
            eventLogger.logEvent("remote_config_fetch_${if (success == true) "success" else "fail"}")
            applyAdConfig()
        }
    }

    override val featureFlags: RemoteConfigRepository.FeatureFlags
        get() = RemoteConfigRepository.FeatureFlags(helper.isFeatureEnabled())

    override fun getConfig(): AppConfigModel = helper.getAppConfig() ?: AppConfigModel(null, null)

    override fun getAdsConfig(): AppConfigModel = getConfig()

    override fun getAdPlace(placeName: AdPlaceName): BaseAdPlace? =
        (helper.getBannerNativeAdPlaces() + helper.getRewardInterAdPlaces() + helper.getAppOpenAdPlaces())
            .map { adPlaceFactory.toAdPlace(it as AdPlaceModel) }
            .firstOrNull { it.placeName.name == placeName.name }

    private fun applyAdConfig() {
        AdConfig.getInstance().splashScreenConfig = SplashScreenConfigMapper.map(helper.getSplashScreenConfig())
    }
}
