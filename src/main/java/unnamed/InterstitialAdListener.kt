/*
 * Receives interstitial load results for one slot state. A loaded ad is stored in the state and
 * wired to report paid revenue. It is shown at once if the caller asked to show on load, and
 * otherwise kept for later. A failure either ends the attempt and resets the place, or schedules a
 * delayed reload on the manager's scope using the interstitial retry config, with the attempt
 * counter kept in the shared state.
 */
package unnamed

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class InterstitialAdListener(
    val state: InterstitialLoadState,
    private val activity: Activity,
    private val manager: AdmobManager,
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        super.onAdLoaded(interstitialAd)
        val placeName = state.slot().placeName()
        Log.i("AdmobManager", "Interstitial loaded " + placeName)
        state.setLoading(false)
        state.interstitialAd = interstitialAd
        // Each paid event forwards the unit ID, adapter info, micros value and currency to the
        // manager's revenue tracking.
        interstitialAd.setOnPaidEventListener { adValue ->
            reportPaidEvent(manager, state, interstitialAd, adValue)
        }
        interstitialAd.setImmersiveMode(true)
        AdmobManager.onInterstitialLoaded(manager, placeName)
        if (state.isShowOnLoad()) {
            ProgressHelper.hide(activity)
            // The show-on-load flag is cleared before showing, so a later load with this state
            // does not act on it again.
            state.setShowOnLoad(false)
            AdmobManager.showInterstitial(manager, activity, state)
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        val placeName = state.slot().placeName()
        Log.i("AdmobManager", "Interstitial load failed " + placeName + " " + error.message)
        state.setLoading(false)
        // A caller waiting to show gets no retry: the progress indicator is hidden and the place
        // is marked failed straight away.
        if (state.isShowOnLoad()) {
            ProgressHelper.hide(activity)
            AdmobManager.resetPlace(manager, placeName)
            manager.markInterstitialFailed(placeName, false)
            state.release()
            return
        }
        // Failures while offline also end without retry.
        if (!NetworkChecker.isConnected(activity)) {
            AdmobManager.resetPlace(manager, placeName)
            state.release()
            return
        }
        val cfg = AdmobManager.adConfig(manager).interstitialConfig()
        val isRetry = cfg.isRetryEnabled()
        val retryCount = cfg.maxRetries()
        val delays = cfg.retryDelays()
        // These checks match the banner retry, but each path that stops here also resets the
        // place.
        if (!isRetry || !state.canRetry() || delays.isEmpty()) {
            Log.i("AdmobManager", "Interstitial not retry " + placeName)
            AdmobManager.resetPlace(manager, placeName)
            state.release()
            return
        }
        val mCount = state.count()
        if (mCount < 0 || mCount >= retryCount) {
            Log.i("AdmobManager", "Interstitial retry exceeded count" + placeName)
            AdmobManager.resetPlace(manager, placeName)
            state.release()
            return
        }
        Log.i("AdmobManager", "Interstitial retry begin " + state.count() + " " + placeName)
        manager.scope.launch {
            state.setCount(state.count() + 1)
            // With delays [5, 10, 20], converted by RetryTiming.toMillis, the first three retries
            // wait 5, 10 and 20, and any later retry reuses 20.
            val delayValue = if (state.count() < delays.size) delays[state.count() - 1] else delays.last()
            val finalDelay = RetryTiming.toMillis(delayValue)
            delay(finalDelay)
            // Rechecked after the wait, because the activity or slot may have changed.
            if (state.canRetry() && !AdmobManager.isFullScreenBlocked(manager, state.slot()) && !state.isFinished() && !activity.isFinishing) {
                Log.i("AdmobManager", "Interstitial retry load " + state.count() + " " + placeName)
                AdmobManager.loadInterstitial(manager, activity, state)
            } else {
                Log.i("AdmobManager", "Interstitial retry not valid " + state.count() + " " + placeName)
                AdmobManager.resetPlace(manager, placeName)
            }
        }
    }

    
    companion object {
        private fun reportPaidEvent(manager: AdmobManager, state: InterstitialLoadState, interstitialAd: InterstitialAd, adValue: AdValue) {
            val unitId = state.slot().unitId()
            // info is null when the ad has no response info.
            val info = interstitialAd.responseInfo?.loadedAdapterResponseInfo
            val value = adValue.valueMicros
            val currency = adValue.currencyCode
            AdmobManager.trackRevenue(manager, unitId, info, value, currency)
        }
    }
}
