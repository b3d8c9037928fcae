/*
 * Checks that RemoteConfigHelper returns typed values and ad place lists matching its bundled
 * defaults. The helper is built with a Moshi instance that includes KotlinJsonAdapterFactory, so
 * Kotlin model classes decode by reflection. The first test reads single values and whole config
 * objects. The second passes the helper's place models through AdPlaceFactory to get typed banner
 * and native places.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import com.core.config.domain.data.AdType
import com.core.config.domain.data.BannerAdPlace
import com.core.config.domain.data.BannerSize
import com.core.config.domain.data.NativeAdPlace
import com.core.config.domain.data.NativeTemplateSize
import com.dorvetor.flowerframe.required.ads.AppAdPlaceName
import com.dorvetor.flowerframe.required.ads.AppAdPlaceNameMapper
import com.core.config.data.model.AdPlaceModel
import com.core.config.data.model.AppConfigModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteConfigHelperTest {

    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    /**
     * JUnit creates a new test instance per test, so each test gets its own helper.
     */
    private val helper = RemoteConfigHelper(moshi, ApplicationProvider.getApplicationContext())

    @Test
    fun typedValuesComeFromTheBundledDefaults() {
        assertTrue(helper.isFeatureEnabled())
        // The primitive boolean class selects boolean decoding; the !! is there because
        // javaPrimitiveType is nullable in general.
        assertEquals(true, helper.getConfigValue(ConfigKey.FeatureEnabled.key, Boolean::class.javaPrimitiveType!!))
        // The result comes back untyped and is cast to the class named in the call.
        assertFalse((helper.getConfigValue(ConfigKey.AppConfig.key, AppConfigModel::class.java) as AppConfigModel).isPremium())

        val splash = helper.getSplashScreenConfig()
        assertEquals(10000L, splash.maxTimeToWaitAppOpenAd)
        assertEquals("app_open", splash.adType)
        assertEquals(listOf(5L, 10L), helper.getBannerAdConfig().retryIntervalSecondList)
        assertEquals(3600, helper.getNativeAdConfig().expiredTimeSecond)
        assertEquals(1800L, helper.getInterstitialAdConfig().timePerSession)
        assertEquals(3, helper.getPreventAdClickConfig().maxAdClickPerSession)
        assertEquals(10000L, helper.getRequestConsentConfig().timeOut)
        assertTrue(helper.getStringList().isEmpty())
    }

    @Test
    fun adPlacesAreBuiltFromTheDefaultPlaceLists() {
        val factory = AdPlaceFactory(AppAdPlaceNameMapper(), ApplicationProvider.getApplicationContext())
        @Suppress("UNCHECKED_CAST")
        val places = (helper.getBannerNativeAdPlaces() as List<AdPlaceModel>).map(factory::toAdPlace)

        // single fails unless exactly one place has this name, and the cast fails if the factory
        // built a different kind of place.
        val exit = places.single { it.placeName == AppAdPlaceName.ANCHORED_EXIT } as NativeAdPlace
        assertEquals(AdType.Native.instance, exit.adType)
        assertEquals(NativeTemplateSize.MEDIUM, exit.nativeTemplateSize)
        assertEquals(3600, exit.expiredTimeSecond)
        assertTrue(exit.isEnable)
        assertTrue(exit.isAutoLoadAfterDismiss)

        val preview = places.single { it.placeName == AppAdPlaceName.ANCHORED_DOWNLOAD_PREVIEW } as BannerAdPlace
        assertEquals(BannerSize.ADAPTIVE, preview.bannerSize)
        // Only checks that some ad id is set, not what it is.
        assertTrue(preview.adId.isNotEmpty())
    }
}
