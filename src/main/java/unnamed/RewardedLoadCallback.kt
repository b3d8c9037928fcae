/*
 * Handles the result of loading a rewarded ad for one slot, mirroring the rewarded interstitial
 * loader. A success stores the ad and shows it immediately for a final slot. A failure either ends
 * with onAdFailed and release, or hands a delayed reload to rewardedRetry on the manager's scope.
 */
package unnamed

import android.app.Activity
import android.util.Log
import kotlinx.coroutines.launch

class RewardedLoadCallback(
    private val slot: RewardedSlot,
    private val manager: AdManager,
    private val activity: Activity
) : wc6() {

    override fun b(ad: tc6) {
        super.b(ad)
        val place = slot.config().placeName()
        Log.i("AdmobManager", "Rewarded loaded $place")
        slot.setLoading(false)
        slot.setAd(ad)
        ad.e { adValue ->
            manager.reportPaidEvent(slot.config().id(), ad.a()?.a(), adValue.b(), adValue.a())
        }
        ad.d(true)
        manager.onAdLoaded(place)
        if (slot.isFinal()) {
            // Unlike the rewarded interstitial loader, this one dismisses the loader before the ad
            // is shown.
            AdUiHelper.dismissLoading(activity)
            slot.setAutoShow(false)
            manager.showRewardedAd(activity, slot)
        }
    }

	override fun a(error: uc4) {
        super.a(error)
        val place = slot.config().placeName()
        Log.i("AdmobManager", "Rewarded load failed $place ${error.c()}")
        slot.setLoading(false)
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
        val cfg = manager.remoteConfig().rewardedRetry()
        if (cfg.enabled() && slot.canRetry() && cfg.delays().isNotEmpty()) {
            // This uses the same bound as the rewarded interstitial loader: retryCount must lie in
            // 0 until maxRetries, and it is not changed here.
            if (slot.retryCount() >= 0 && slot.retryCount() < cfg.maxRetries()) {
                Log.i("AdmobManager", "Rewarded retry begin ${slot.retryCount()} $place")
                // On this path the slot is neither released nor reported as failed before
                // returning.
                manager.scope().launch { rewardedRetry(slot, cfg.delays(), manager, activity, place) }
                return
            }
            Log.i("AdmobManager", "Rewarded retry exceeded count$place")
            manager.onAdFailed(place)
            slot.release()
            return
        }
        Log.i("AdmobManager", "Rewarded not retry $place")
        manager.onAdFailed(place)
        slot.release()
    }
}
