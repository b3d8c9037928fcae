package unnamed

import androidx.lifecycle.LiveData

/**
 * What the paywall (VipPurchaseFragment) asks of the activity that shows it: whether the yearly
 * and monthly plans are already held (their buttons are then disabled), the promo state (first:
 * hide the close action for a while; second: the promo is on), and [release], which closes it.
 */
interface PurchaseHost {
    fun yearlyEnabledData(): LiveData<Boolean>

    fun monthlyEnabledData(): LiveData<Boolean>

    fun promoData(): LiveData<Pair<Boolean, Boolean>>

    fun release()
}
