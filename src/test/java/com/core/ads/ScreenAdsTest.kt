/*
 * Robolectric tests of two ad placements when no ad is filled: an anchored native slot and a
 * fullscreen interstitial. setUp builds the remote-config repository and the ads manager by hand
 * from their parts, resetting the preferences store before any of them is constructed. Each test
 * runs the main looper until idle so that posted callbacks and log lines exist before the
 * assertions. The first test then gives the slot an ad directly and checks what it shows. The
 * second test counts how often the fullscreen callback fires.
 */
package com.core.ads

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.core.ads.customviews.ads.BannerNativeContainerLayout
import com.core.ads.customviews.ads.NativeSmallTemplateView
import com.core.config.domain.data.NativeAdPlace
import com.dorvetor.flowerframe.required.ads.AppAdPlaceName
import com.dorvetor.flowerframe.required.ads.AppAdPlaceNameMapper
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.nativead.NativeAd
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import unnamed.*

@RunWith(RobolectricTestRunner::class)
class ScreenAdsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var activity: AppCompatActivity
    private lateinit var repository: RemoteConfigRepositoryImpl
    private lateinit var ads: AdsManagerImpl

    @Before
    fun setUp() {
        resetPreferencesStore()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Moshi with KotlinJsonAdapterFactory maps Kotlin classes by reflection; the helper gets
        // the application context, not the activity.
        val helper = RemoteConfigHelper(Moshi.Builder().add(KotlinJsonAdapterFactory()).build(), context)
        // The repository takes one key object per config section, plus the ad place factory. This
        // one instance is then passed to the ads manager, and later to AdDisplayController and
        // ResumeAdManager, so all of them read the same config.
        repository = RemoteConfigRepositoryImpl(
            context, RemoteConfigRootKey(), EventLogger(context), RemoteConfigAdsKey(), RemoteConfigTermsKey(),
            RemoteConfigThemesKey(), RemoteConfigToolsKey(), AdPlaceFactory(AppAdPlaceNameMapper(), context),
            RemoteConfigCollageKey(), RemoteConfigVipKey(), RemoteConfigShopKey(), RemoteConfigSubKey(),
            RemoteConfigVideoKey(), RemoteConfigEditorKey(), RemoteConfigTutorialKey(), helper, ConfigRepositoryImpl(),
        )
        ads = AdsManagerImpl(
            context, repository, AppPreferences.getInstance(context), RemoteConfigRootKey(), EventLogger(context),
            TabAdCache(context), BackgroundScope(),
        )
    }

    @Test
    fun anchoredNativeAdKeepsTheSlotHiddenUntilAnAdComesThenShowsInThePlaceTemplate() {
        val place = AppAdPlaceName.ANCHORED_BOTTOM_FRAME_LIST
        val slot = BannerNativeContainerLayout(activity)
        // loadAd reports only through the lambda. Idling the looper on the next line lets any
        // posted result reach the slot before it is checked.
        ads.loadAd(activity, place) { slot.showAd(it, place) }
        shadowOf(Looper.getMainLooper()).idle()

        // No ad arrived, so the slot is expected to stay GONE, and the manager logs "No ad at"
        // followed by the place's enum name, not a lowercase key.
        assertEquals(View.GONE, slot.visibility)
        assertTrue(ShadowLog.getLogsForTag("AdsManager").any { it.msg.startsWith("No ad at ${place.name}") })

        // The place is a small native in the bundled defaults; an ad that does come binds there.
        val nativePlace = repository.getAdPlace(place) as NativeAdPlace
        // A Native resource is built directly from a fake NativeAd, which skips loading. The
        // place's config is cast to NativeAdPlace, so a place configured as another type would
        // throw ClassCastException here.
        slot.showAd(AdResource.Native(nativeAd("Spring frames", "Open"), place, nativePlace), place)

        assertEquals(View.VISIBLE, slot.visibility)
        // The template is expected as the slot's first child. Its primaryView holds the headline
        // and ctaCore holds the call to action.
        val template = slot.getChildAt(0) as NativeSmallTemplateView
        assertEquals("Spring frames", template.findViewById<TextView>(com.dorvetor.flowerframe.R.id.primaryView).text)
        assertEquals("Open", template.findViewById<TextView>(com.dorvetor.flowerframe.R.id.ctaCore).text)
    }

    @Test
    fun fullscreenAdWithNoFillLetsTheScreenGoOnOnce() {
        val controller = AdDisplayController(context, repository, ads, LocalRepository(), BackgroundScope(), ResumeAdManager(repository))
        val results = mutableListOf<Boolean>()
        // The callback's values go into a list rather than a flag, so a second call would show up
        // as a second entry.
        controller.showFullscreenAd(activity, AppAdPlaceName.FULLSCREEN_FRAME_LIST) { results += it }
        shadowOf(Looper.getMainLooper()).idle()

        // With no fill, the callback is expected exactly once, with false. The log names the place
        // by its lowercase key, fullscreen_frame_list.
        assertEquals(listOf(false), results)
        assertTrue(ShadowLog.getLogsForTag("AdDisplayController").any { it.msg.startsWith("No interstitial at fullscreen_frame_list") })
        // After the no-fill path, isAdShowing is expected to report no ad over the activity.
        assertEquals(false, isAdShowing(activity))
    }

    // Only headline and call to action are set; body, icon and media are null, so binding the
    // template must handle nulls in those fields.
    private fun nativeAd(title: String, action: String) = object : NativeAd() {
        override val headline: String = title
        override val callToAction: String = action
        override val body: String? = null
        override val icon: Image? = null
        override val mediaContent: MediaContent? = null
    }
}
