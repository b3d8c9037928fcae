/*
 * Reacts to the show lifecycle of one interstitial slot. On show it marks the slot showing and
 * reports the show to the manager, plus completion when configured. The advance override reports
 * advancement and ends the flow. Dismissal or a failed show hides the loader, releases the slot
 * and reloads it when configured, and dismissal also resets and flushes AdAnalytics with the
 * remote session id.
 */
package unnamed

import android.app.Activity
import android.util.Log

class InterstitialAdCallback(
    private val slot: InterstitialSlot,
    private val activity: Activity,
    private val manager: AdManager
) : lr2() {

	override fun e() {
		super.e()
		val place = slot.config().placeName()
		Log.i("AdmobManager", "Interstitial showed $place")
		slot.setShowing(true)
		AdUiHelper.showLoader(activity)
		manager.onAdShown(place)
		// Place completion is reported only when the slot's config asks for it, and only after
		// onAdShown.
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

	override fun b() {
		super.b()
		val place = slot.config().placeName()
		Log.i("AdmobManager", "Interstitial dismissed $place")
		slot.setShowing(false)
		AdAnalytics.reset()
		AdAnalytics.setSessionId(manager.remoteConfig().analytics().sessionId())
		AdAnalytics.flush()
		AdUiHelper.dismissLoading(activity)
		slot.release()
		if (slot.config().reloads()) {
			manager.reloadInterstitial(activity, slot)
		}
		// Interstitials record a dismiss with fixed true and 0, where the rewarded callbacks pass
		// the slot's reward flag and amount.
		manager.recordDismiss(place, true, 0)
		manager.notifyAdState(place, true)
	}

	override fun c(error: u6) {
		super.c(error)
		val place = slot.config().placeName()
		Log.i("AdmobManager", "Interstitial failed to show $place")
		k72.a(y62.a).d("Interstitial failed to show $place: ${error.c()}")
		AdUiHelper.dismissLoading(activity)
		slot.release()
		if (slot.config().reloads()) {
			manager.reloadInterstitial(activity, slot)
		}
		manager.onAdFailed(place)
		manager.notifyAdState(place, false)
	}
}
