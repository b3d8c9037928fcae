/*
 * Performs one delayed rewarded retry inside the caller's coroutine: it bumps the shared counter,
 * waits the matching delay, then reloads or resets the place.
 */
package unnamed

import android.app.Activity
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

object RewardedRetryCoroutine {
    suspend operator fun invoke(
        scope: CoroutineScope,
        state: RewardedLoadState,
        delays: List<Long>,
        config: AdmobManager,
        activity: Activity,
        placeName: AdPlaceName,
    ) {
        state.setCount(state.count() + 1)
        // delays must be non-empty; count 1 uses delays[0], and once count reaches delays.size the
        // last entry is used.
        val delayValue = if (state.count() < delays.size) delays[state.count() - 1] else delays.last()
        val finalDelay = RetryTiming.toMillis(delayValue)
        delay(finalDelay)
        // Conditions are rechecked because they may change during the wait.
        if (state.canRetry() && !AdmobManager.isFullScreenBlocked(config, state.slot()) && !state.isFinished() && !activity.isFinishing) {
            Log.i("AdmobManager", "Rewarded retry load " + state.count() + " " + placeName)
            AdmobManager.loadRewarded(config, activity, state)
        } else {
            Log.i("AdmobManager", "Rewarded retry not valid " + state.count() + " " + placeName)
            AdmobManager.resetPlace(config, placeName)
        }
    }
}
