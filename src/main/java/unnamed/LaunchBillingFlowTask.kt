/*
 * Starts a Play Billing purchase flow on the given activity with the stored params, and records a
 * successful launch in the manager's launchResult.
 */
package unnamed

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams

internal class LaunchBillingFlowTask(
    private val activity: Activity?,
    private val manager: BillingManager,
    private val params: BillingFlowParams.Builder
) {
    operator fun invoke() {
        // With a null activity nothing happens, not even a log line.
        activity?.let {
            // Launch the billing flow.
            val billingResult =
                manager.billingClient.launchBillingFlow(it, params.build())
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // OK here only means the flow was launched; the purchase outcome arrives
                // separately through the billing client's purchase updates.
                manager.launchResult.value = true
            } else {
                Log.e("BillingManager", "Billing failed: + ${billingResult.debugMessage}")
            }
        }
    }
}
