/*
 * Handles the show lifecycle of one rewarded interstitial slot. Showing marks the slot and reports
 * to the manager, and the advance override reports place advancement and ends the flow. Dismissal
 * or a failed show hides the loader, releases the slot and reloads it when configured. Dismissal
 * also records the dismiss and the reward with the slot's reward flag and amount.
 */
package unnamed

import android.app.Activity
import android.util.Log

class RewardedInterstitialAdCallback(
    private val slot: RewardedInterstitialSlot,
    private val activity: Activity,
    private val manager: AdManager
) : lr2() {

    override fun b() {
        super.b()
        val place = slot.config().placeName()
        Log.i("AdmobManager", "RewardedInterstitial dismissed $place")
        slot.setShowing(false)
        // Here the reload is requested before the records and release, unlike the dismissal order
        // in the rewarded callback.
        if (slot.config().reloads()) {
            manager.reloadRewardedInterstitial(activity, slot)
        }
        manager.recordDismiss(place, slot.isRewarded(), slot.rewardAmount)
        manager.recordReward(place, true, slot.isRewarded())
        AdUiHelper.dismissLoading(activity)
        slot.release()
    }

    override fun c(error: u6) {
        super.c(error)
        val place = slot.config().placeName()
        k72.a(y62.a).d("RewardedInterstitial failed to show $place: ${error.c()}")
        Log.i("AdmobManager", "RewardedInterstitial load failed $place")
        AdUiHelper.dismissLoading(activity)
        slot.release()
        if (slot.config().reloads()) {
            manager.reloadRewardedInterstitial(activity, slot)
        }
        // A failed show skips the dismiss and reward records and reports a false ad state instead.
        manager.onAdFailed(place)
        manager.notifyAdState(place, false)
    }

    override fun e() {
        super.e()
        val place = slot.config().placeName()
        Log.i("AdmobManager", "RewardedInterstitial showed $place")
        slot.setShowing(true)
        AdUiHelper.showLoader(activity)
        manager.onAdShown(place)
        if (slot.config().completes()) {
            manager.onPlaceComplete(slot.config().placeName())
        }
    }

    override fun a() {
        super.a()
        if (slot.config().advances()) {
            manager.onPlaceAdvance(slot.config().placeName())
        }
        manager.onFlowFinished()

    }
}
