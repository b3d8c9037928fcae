/*
 * Gives each remote-config key a singleton object holding its exact key string, so callers pass a
 * typed key rather than a raw string. Being sealed, the set of keys is fixed to the objects
 * declared here, and a when over ConfigKey can be exhaustive without an else.
 */
package unnamed

/**
 * The remote-config keys RemoteConfigHelper reads. Each has a bundled default in
 * res/xml/remote_config_defaults.xml.
 */
sealed class ConfigKey(val key: String) {
    /**
     * Each string is used as given, so a typo here reads a different key.
     */
    object AppOpenAdConfig : ConfigKey("app_open_ad_config")
    object FeatureEnabled : ConfigKey("feature_enabled")
    object AppConfig : ConfigKey("app_config")
    object RequestConsentConfig : ConfigKey("request_consent_config")
    object AdPlacesVersionConfig : ConfigKey("ad_places_version_config")
    object AppOpenAdPlaces : ConfigKey("app_open_ad_places")
    /**
     * Three ad-place keys (app-open, banner-native and reward-inter) each have a second object
     * whose string adds _default. Each pair holds two distinct keys.
     */
    object AppOpenAdPlacesDefault : ConfigKey("app_open_ad_places_default")
    object BannerNativeAdPlaces : ConfigKey("banner_native_ad_places")
    object BannerNativeAdPlacesDefault : ConfigKey("banner_native_ad_places_default")
    object RewardInterAdPlaces : ConfigKey("reward_inter_ad_places")
    object RewardInterAdPlacesDefault : ConfigKey("reward_inter_ad_places_default")
    object StringList : ConfigKey("string_list")
    object AdditionalStringList : ConfigKey("additional_string_list")
    object InterstitialAdConfig : ConfigKey("interstitial_ad_config")
    object RewardedAdConfig : ConfigKey("rewarded_ad_config")
    object RewardedInterstitialAdConfig : ConfigKey("rewarded_interstitial_ad_config")
    object BannerAdConfig : ConfigKey("banner_ad_config")
    object NativeAdConfig : ConfigKey("native_ad_config")
    object SplashScreenConfig : ConfigKey("splash_screen_config")
    object PreventAdClickConfig : ConfigKey("prevent_ad_click_config")
}
