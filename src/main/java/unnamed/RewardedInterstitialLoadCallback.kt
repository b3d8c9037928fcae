/*
 * Handles the result of loading a rewarded interstitial for one slot. A success stores the ad,
 * routes its values to reportPaidEvent and shows it at once for a final slot. A failure either
 * calls onAdFailed and releases the slot or, when remote retry settings allow, launches a delayed
 * reload on the manager's scope.
 */
package unnamed

import android.app.Activity
import android.util.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RewardedInterstitialLoadCallback(
    private val slot: RewardedInterstitialSlot,
    private val activity: Activity,
    private val manager: AdManager
) : ad6() {

    override fun b(ad: yc6) {
        super.b(ad)
        val place = slot.config().placeName()
        Log.i("AdmobManager", "RewardedInterstitial loaded $place")
        slot.setLoading(false)
        slot.setAd(ad)
        ad.e { adValue ->
            manager.reportPaidEvent(slot.config().id(), ad.a()?.a(), adValue.b(), adValue.a())
        }
        ad.d(true)
        manager.onAdLoaded(place)
        // Only a final slot is shown from here, and autoShow is turned off before
        // showRewardedInterstitial is called.
        if (slot.isFinal()) {
            slot.setAutoShow(false)
            manager.showRewardedInterstitial(activity, slot)
        }
    }

    override fun a(error: uc4) {
        super.a(error)
        val place = slot.config().placeName()
        Log.i("AdmobManager", "RewardedInterstitial load failed $place ${error.c()}")
        slot.setLoading(false)
        // A final slot gives up at once and also notifies a false ad state, while an inactive
        // activity only fails and releases.
        if (slot.isFinal()) {
            AdUiHelper.dismissLoading(activity)
            manager.onAdFailed(place)
            manager.notifyAdState(place, false)
            slot.release()
            return
        }
        if (!ActivityState.isActive(activity)) {
            manager.onAdFailed(place)
            slot.release()
            return
        }
        val cfg = manager.remoteConfig().rewardedInterstitialRetry()
        if (cfg.enabled() && slot.canRetry() && cfg.delays().isNotEmpty()) {
            // Retries run while retryCount lies in 0 until maxRetries. With maxRetries 2, counts 0
            // and 1 schedule a retry and count 2 falls through to the exceeded branch.
            if (slot.retryCount() >= 0 && slot.retryCount() < cfg.maxRetries()) {
                Log.i("AdmobManager", "RewardedInterstitial retry begin ${slot.retryCount()} $place")
                manager.scope().launch {
                    slot.setRetryCount(slot.retryCount() + 1)
                    val idx = slot.retryCount()
                    // idx is the already incremented count. With delays [2, 5, 10], counts 1, 2
                    // and 3 pick 2, 5 and 10, and count 4 or more keeps using 10.
                    val delaySeconds = if (idx >= cfg.delays().size) cfg.delays().last() else cfg.delays()[idx - 1]
                    delay(delaySeconds.toMillis())
                    // Conditions are checked again after the delay, since the slot, its config or
                    // the activity may have changed in the meantime.
                    if (slot.canRetry() && !manager.isBlocked(slot.config()) && !slot.isDone() && !activity.isFinishing) {
                        Log.i("AdmobManager", "RewardedInterstitial retry load ${slot.retryCount()} $place")
                        manager.reloadRewardedInterstitial(activity, slot)
                    } else {
                        Log.i("AdmobManager", "RewardedInterstitial retry not valid ${slot.retryCount()} $place")
                        manager.onAdFailed(place)
                    }
                }
                return
            }
            Log.i("AdmobManager", "RewardedInterstitial retry exceeded count$place")
            manager.onAdFailed(place)
            slot.release()
            return
        }
        Log.i("AdmobManager", "RewardedInterstitial not retry $place")
        manager.onAdFailed(place)
        slot.release()
    }
}
