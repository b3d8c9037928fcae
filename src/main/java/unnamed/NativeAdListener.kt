/*
 * Handles native load failures and clicks for one place. The ad itself arrives through the
 * loader's native-ad callback, so onAdLoaded only clears the loading flag. Failures retry on the
 * manager's scope, using the native config, the state's shared counter and the delay list. The
 * state is released when retry is refused or exhausted.
 */
package unnamed

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class NativeAdListener(
    private var state: NativeLoadState,
    private var placeName: AdPlaceName,
    private var manager: AdmobManager,
    private var activity: Activity,
    private var flag: Boolean,
) : AdListener() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        state.setLoading(false)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        Log.i("AdmobManager", "Native load failed " + placeName + " " + error.message + " " + error)
        state.setLoading(false)
        val cfg = AdmobManager.adConfig(manager).nativeConfig()
        val isRetry = cfg.isRetryEnabled()
        val retryCount = cfg.maxRetries()
        val delays = cfg.retryDelays()
        // An empty delay list means no retry, because the delay lookup needs at least one entry.
        if (!isRetry || !state.canRetry() || delays.isEmpty()) {
            Log.i("AdmobManager", "Native not retry " + placeName)
            state.release()
            return
        }
        val mCount = state.count()
        if (mCount < 0 || mCount >= retryCount) {
            Log.i("AdmobManager", "Native retry exceeded count" + placeName)
            // The place may be disabled only when retries are exhausted, not when retry is turned
            // off.
            if (cfg.disableOnExhaust()) {
                AdmobManager.disableAd(manager, placeName)
            }
            state.release()
            return
        }
        Log.i("AdmobManager", "Native retry begin " + state.count() + " " + placeName)
        manager.scope.launch {
            state.setCount(state.count() + 1)
            val delayValue = if (state.count() < delays.size) delays[state.count() - 1] else delays.last()
            val finalDelay = RetryTiming.toMillis(delayValue)
            delay(finalDelay)
            // After the wait, the reload goes ahead only if the state, slot and activity are all
            // still usable.
            if (state.canRetry() && !AdmobManager.isBannerBlocked(manager, state.slot()) && !state.isFinished() && !activity.isFinishing) {
                Log.i("AdmobManager", "Native retry load " + state.count() + " " + placeName)
                AdmobManager.loadNative(manager, activity, state, flag)
            } else {
                Log.i("AdmobManager", "Native retry not valid " + state.count() + " " + placeName)
            }
        }
    }

    override fun onAdClicked() {
        super.onAdClicked()
        if (state.slot().shouldReportClick()) {
            // The click event name is the place name followed by _Clicked.
            manager.analytics().logEvent(state.slot().placeName().getName() + "_Clicked")
        }
        manager.release()
    }
}
