package unnamed

/**
 * Ad unit ids and splash timing of the start flow (splash and language screens). One shared
 * instance; the ids are Google's published sample units, and the splash timing is the bundled
 * remote-config default until RemoteConfigRepositoryImpl reads the config.
 */
class AdConfig {
    var appOpenAdId: String = "ca-app-pub-3940256099942544/9257395921"
    var nativeAdId: String = "ca-app-pub-3940256099942544/2247696110"
    var splashScreenConfig: SplashScreenConfig = SplashScreenConfigMapper.map(null)

    companion object {
        private val instance = AdConfig()

        @JvmStatic
        fun getInstance(): AdConfig = instance
    }
}
