/*
 * Builds, but does not start, a native AdLoader for one slot, so the caller must start loading on
 * the returned loader. When an ad arrives, it is checked for test content, stored with a load
 * timestamp and hooked to revenue tracking. It is then shown in the container or, for a capped
 * place, disabled and released. Load failures and clicks go to a NativeAdListener that shares the
 * same state.
 */
package unnamed

import android.app.Activity
import android.os.SystemClock
import android.util.Log
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlinx.coroutines.CoroutineScope

object NativeLoadCoroutine {
    private fun onNativeAdLoaded(
        placeName: AdPlaceName,
        manager: AdmobManager,
        state: NativeLoadState,
        container: NativeContainer,
        nativeAd: NativeAd,
    ) {
        Log.i("AdmobManager", "Native loaded " + placeName)
        Log.i("AdmobManager", "Native loaded " + placeName + " " + nativeAd.headline)
        // A test ad, judged from its headline, sets the test block only when test blocking is
        // enabled on the manager.
        val isTest = TestAdChecker.isTestAd(nativeAd.headline)
        if (AdmobManager.isTestBlockEnabled(manager) && isTest) {
            AdmobManager.clearTestBlock(manager)
            Log.i("AdmobManager", "Native loaded block ad test " + placeName + " " + nativeAd.headline)
            AdmobManager.setTestBlock(true)
        }
        state.nativeAd = nativeAd
        // elapsedRealtime is monotonic, so this timestamp is unaffected by wall-clock changes.
        state.setLoadedAt(SystemClock.elapsedRealtime())
        nativeAd.setOnPaidEventListener { adValue ->
            reportNativePaidEvent(manager, state, nativeAd, adValue)
        }
        // A capped place returns before showing or starting a refresh countdown.
        if (manager.isCapped(placeName)) {
            AdmobManager.disableAd(manager, placeName)
            state.release()
            return
        }
        AdmobManager.showNative(manager, nativeAd, container)
        if (state.slot().shouldRefresh()) {
            manager.startCountdown(state.slot().placeName())
        }
    }
    
    private fun reportNativePaidEvent(
        manager: AdmobManager,
        state: NativeLoadState,
        nativeAd: NativeAd,
        adValue: AdValue,
    ) {
        val unitId = state.slot().unitId()
        val info = nativeAd.responseInfo?.loadedAdapterResponseInfo
        val value = adValue.valueMicros
        val currency = adValue.currencyCode
        AdmobManager.trackRevenue(manager, unitId, info, value, currency)
    }

    suspend operator fun invoke(
        scope: CoroutineScope,
        activity: Activity,
        state: NativeLoadState,
        placeName: AdPlaceName,
        config: AdmobManager,
        container: NativeContainer,
        reloading: Boolean,
    ): AdLoader {
        val nativeAdOptions = NativeAdOptions.Builder()
            .setReturnUrlsForImageAssets(true)
            .setAdChoicesPlacement(1)
            .setVideoOptions(
                VideoOptions.Builder()
                    .setStartMuted(true)
                    .setClickToExpandRequested(true)
                    .build()
            )
            .build()
        return AdLoader.Builder(activity, state.slot().unitId())
            .forNativeAd { ad -> onNativeAdLoaded(placeName, config, state, container, ad) }
            .withAdListener(NativeAdListener(state, placeName, config, activity, reloading))
            .withNativeAdOptions(nativeAdOptions)
            .build()
    }
}
