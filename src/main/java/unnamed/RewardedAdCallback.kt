/*
 * Handles the show lifecycle of one rewarded slot in the same shape as the interstitial callback.
 * On dismissal it records the dismiss and the reward using the slot's own reward flag and amount,
 * and it does not touch analytics.
 */
package unnamed

import android.app.Activity
import android.util.Log

class RewardedAdCallback(
    private val slot: RewardedSlot,
    private val activity: Activity,
    private val manager: AdManager
) : lr2() {

	override fun b() {
		super.b()
		val place = slot.config().placeName()
		Log.i("AdmobManager", "Rewarded dismissed $place")
		slot.setShowing(false)
		// The reward flag and amount are read from the slot before release() is called below.
		manager.recordDismiss(place, slot.isRewarded(), slot.rewardAmount)
		manager.recordReward(place, true, slot.isRewarded())
		slot.release()
		AdUiHelper.dismissLoading(activity)
		if (slot.config().reloads()) {
			manager.reloadRewarded(activity, slot)
		}
	}

	override fun c(error: u6) {
		super.c(error)
		val place = slot.config().placeName()
		Log.i("AdmobManager", "Rewarded failed to show $place")
		k72.a(y62.a).d("Rewarded failed to show $place: ${error.c()}")
		AdUiHelper.dismissLoading(activity)
		slot.release()
		if (slot.config().reloads()) {
			manager.reloadRewarded(activity, slot)
		}
		// A failed show reports onAdFailed and a false ad state, but records no dismiss or reward.
		manager.onAdFailed(place)
		manager.notifyAdState(place, false)
	}

	override fun e() {
		super.e()
		val place = slot.config().placeName()
		Log.i("AdmobManager", "Rewarded showed $place")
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
