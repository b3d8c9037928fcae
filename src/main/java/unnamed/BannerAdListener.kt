/*
 * Handles banner load callbacks for one place. On success it stores the AdView in the shared load
 * state, then shows it or, for a capped place, disables and releases it. On failure it reads the
 * manager's banner config and schedules a delayed reload on the manager's scope until retries run
 * out. The attempt counter lives in the state, so each retry sees how many came before, and each
 * path that gives up before launching calls state.release().
 */
package unnamed

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class BannerAdListener(
    private var placeName: AdPlaceName,
    private var state: BannerLoadState,
    private var manager: AdmobManager,
    private var activity: Activity,
    private var flag: Boolean,
    private var tag: String,
    private var holder: AdViewHolder,
    private var adView: AdView,
    private var container: BannerContainer,
) : AdListener() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        Log.i("AdmobManager", "Banner loaded " + placeName)
        state.setLoading(false)
        state.setAdView(holder.view as AdView)
        // A capped place is disabled instead of shown, so a late load is never displayed past its
        // limit.
        if (manager.isCapped(placeName)) {
            AdmobManager.disableAd(manager, placeName)
            state.release()
        } else {
            AdmobManager.showBanner(manager, adView, container)
            if (state.slot().shouldRefresh()) {
                manager.startCountdown(state.slot().placeName())
            }
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        Log.i("AdmobManager", "Banner loaded failed " + placeName + " " + error.message + " " + error)
        state.setLoading(false)
        val cfg = AdmobManager.adConfig(manager).bannerConfig()
        val isRetry = cfg.isRetryEnabled()
        val retryCount = cfg.maxRetries()
        val delays = cfg.retryDelays()
        // Retry is skipped when it is off in config, when the state refuses it, or when there are
        // no delays, because the delay lookup below needs at least one entry.
        if (!isRetry || !state.canRetry() || delays.isEmpty()) {
            Log.i("AdmobManager", "Banner not retry " + placeName)
            state.release()
            return
        }
        val mCount = state.count()
        // With maxRetries 3, counts 0, 1 and 2 go on to retry and count 3 stops; a negative count
        // also stops.
        if (mCount < 0 || mCount >= retryCount) {
            Log.i("AdmobManager", "Banner retry exceeded count" + placeName)
            if (cfg.disableOnExhaust()) {
                AdmobManager.disableAd(manager, placeName)
            }
            state.release()
            return
        }
        Log.i("AdmobManager", "Banner retry begin " + state.count() + " " + placeName)
        manager.scope.launch {
            state.setCount(state.count() + 1)
            // The count was just incremented, so with delays [5, 10, 20] retries 1, 2 and 3 use 5,
            // 10 and 20, and any later retry stays on 20.
            val delayValue = if (state.count() < delays.size) delays[state.count() - 1] else delays.last()
            val finalDelay = RetryTiming.toMillis(delayValue)
            delay(finalDelay)
            // Conditions are checked again after the wait, since the slot may have been blocked,
            // the state finished or the activity closed meanwhile.
            if (state.canRetry() && !AdmobManager.isBannerBlocked(manager, state.slot()) && !state.isFinished() && !activity.isFinishing) {
                Log.i("AdmobManager", "Banner retry load " + state.count() + " " + placeName)
                AdmobManager.loadBanner(manager, activity, state, flag, tag)
            } else {
                Log.i("AdmobManager", "Banner retry not valid " + state.count() + " " + placeName)
            }
        }
    }

    override fun onAdClicked() {
        super.onAdClicked()
        if (state.slot().shouldReportClick()) {
            manager.resetBannerTimer(state.slot().placeName())
        }
        manager.release()
    }

    override fun onAdClosed() {
        super.onAdClosed()
    }
}
