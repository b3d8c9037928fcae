/*
 * Connects an Android screen to the billing manager. On creation it starts coroutines that follow
 * purchase updates, consumed purchases and billing refreshes, and it asks for a refresh. Purchase
 * results are written as flags in AppPreferences and pushed into state and shared flows that the
 * UI collects. refreshPurchases re-queries one-time and subscription purchases to rebuild those
 * flags, while loadSubscription and loadInAppProduct send price results to the flow that matches
 * their id. Every coroutine runs in viewModelScope, so all of them stop when the ViewModel is
 * cleared.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PurchaseViewModel(
    val billingManager: BillingManager,
    private val productIdProvider: ResourceIndex,
    private val purchasePreferences: AppPreferences,
) : ViewModel() {
    /**
     * A StateFlow keeps only its latest value, so these stay null until the first matching price
     * result arrives.
     */
    private val _proProductFlow = MutableStateFlow<BillingPriceState.Product?>(null)
    private val farUltraEmbedFlow = MutableStateFlow<BillingPriceState.Subscription?>(null)
    private val _farNovaFlow = MutableStateFlow<BillingPriceState.Subscription?>(null)
    private val farPurchaseExtraFlow = MutableStateFlow<Any?>(null)
    private val farUltimateFlow = MutableStateFlow<Result<Boolean>?>(null)
    private val farPurchaseFlow = MutableStateFlow<String?>(null)
    /**
     * These shared flows are created with no replay or buffer, so a value emitted while no
     * collector is subscribed is lost.
     */
    private val _purchaseChannel = MutableSharedFlow<List<String>>()
    private val farUltimate1Flow = MutableSharedFlow<String>()
    private val farUltimate2Flow = MutableSharedFlow<String>()
    private val farChipsFlow = MutableSharedFlow<Any?>()
    private val _farRestoreFlow = MutableSharedFlow<Result<Boolean>>()
    private val _refreshProRestore = MutableSharedFlow<Boolean>()
    val billingRefreshChannel: SharedFlow<Boolean> get() = _refreshProRestore
    val purchaseChannel: SharedFlow<List<String>> get() = _purchaseChannel
    val proMonthFlow: StateFlow<BillingPriceState.Subscription?> get() = _farNovaFlow
    val proProductFlow: StateFlow<BillingPriceState.Product?> get() = _proProductFlow
    val proYearFlow: StateFlow<BillingPriceState.Subscription?> get() = farUltraEmbedFlow
    val farRestoreFlow: SharedFlow<Result<Boolean>> get() = _farRestoreFlow

    init {
        viewModelScope.launch {
            launch {
                billingManager.purchaseUpdates()
                    .collect { contents ->
                        if (contents.contains("pro")) {
                            purchasePreferences.setFarUltimate(true)
                            farPurchaseFlow.emit("pro")
                        } else if (contents.contains("pro_by_year")) {
                            purchasePreferences.setFarUltraEmbed(true)
                            farUltimate1Flow.emit("pro_by_year")
                        } else if (contents.contains("pro_by_month")) {
                            purchasePreferences.setFarNova(true)
                            farUltimate2Flow.emit("pro_by_month")
                        }
                        // The raw list is passed on whether or not any id matched.
                        _purchaseChannel.emit(contents)
                        // Re-queries the store without forcing a reconnect and without sending a
                        // restore result.
                        refreshPurchases(false, false)
                        L.d("newPurchaseFlow ${contents}")
                    }
            }
            launch {
                billingManager.refresh()
            }
            launch {
                billingManager.consumedPurchases()
                    .collect { contents ->
                        L.d("purchaseConsumedFlow: ${contents}")
                    }
            }
            launch {
                billingManager.billingRefreshes()
                    .collect { billingRefresh ->
                        L.d("billingRefreshFlow: $billingRefresh")
                        // A true value causes the purchases to be re-read, but only when the
                        // one-time flag is already set, and then reloads prices for all three ids.
                        if (billingRefresh) {
                            if (purchasePreferences.isFarUltimate()) {
                                refreshPurchases(false, false)
                            }

                            loadSubscription("pro_by_month")
                            loadSubscription("pro_by_year")
                            loadInAppProduct("pro")
                        }
                    }
            }

        }
    }

    fun loadSubscription(id: String) {
        viewModelScope.launch {
            L.e("loadSubscription $id")
            // If subscriptionFlow returns null, nothing is collected and the coroutine ends.
            billingManager.subscriptionFlow(id)?.collect { result ->
                if (result is BillingPriceState.Subscription) {
                    if (result.subscriptionId == "pro_by_year") {
                        farUltraEmbedFlow.emit(result)
                    } else if (result.subscriptionId == "pro_by_month") {
                        _farNovaFlow.emit(result)
                    }
                }
                L.d("loadSubscription $id: $result")
            }
        }
    }

    fun refreshPurchases(requiredRefresh: Boolean, isNotifyRestore: Boolean) {
        viewModelScope.launch {
            if (requiredRefresh) {
                billingManager.refresh()
            }
            // When billing is not ready, this returns before any flag changes or emission, so
            // observers receive nothing from this call.
            if (!billingManager.isReady()) return@launch
            val purchases = billingManager.queryPurchases(
                productIdProvider.allProducts().toTypedArray(),
                "inapp"
            )
            // Flags are only ever set to true for matching purchases. They are reset to false only
            // when the whole list is empty, so a non-empty list with no purchased "pro" leaves the
            // flag as it was.
            if (purchases.isNotEmpty()) {
                purchases.forEach {
                    if (it.isPurchased && it.products.contains("pro")) {
                        purchasePreferences.setFarUltimate(true)
                    }
                }
            } else {
                purchasePreferences.setFarUltimate(false)
            }
            val subs = billingManager.queryPurchases(
                productIdProvider.allSubscriptions().toTypedArray(),
                "subs"
            )
            // Year is checked before month, so a purchase listing both products sets only the year
            // flag.
            if (subs.isNotEmpty()) {
                subs.forEach {
                    if (it.isPurchased) {
                        if (it.products.contains("pro_by_year")) {
                            purchasePreferences.setFarUltraEmbed(true)
                        } else if (it.products.contains("pro_by_month")) {
                            purchasePreferences.setFarNova(true)
                        }
                    }
                }
            } else {
                purchasePreferences.setFarUltraEmbed(false)
                purchasePreferences.setFarNova(false)
            }
            // Reports only the one-time flag. The StateFlow does not notify collectors again when
            // the value equals the previous one.
            farUltimateFlow.emit(Result.success(purchasePreferences.isFarUltimate()))
            // A restore result is emitted only when the caller asks for it.
            if (isNotifyRestore) {
                _farRestoreFlow.emit(Result.success(purchasePreferences.isFarUltimate()))
            }
        }
    }

    fun refreshPurchasesIfConnected(requiredRefresh: Boolean, isNotifyRestore: Boolean) {
        // Does nothing unless the one-time flag is already true.
        if (purchasePreferences.isFarUltimate()) {
            refreshPurchases(requiredRefresh, isNotifyRestore)
        }
    }

    fun launchPurchase(activity: Activity, productOrSubId: String) {
        // When billing is ready, control goes to the billing manager and the outcome arrives later
        // through purchaseUpdates.
        if (billingManager.isReady()) {
            billingManager.launchBillingFlow(activity, productOrSubId)
            return
        }
        // Billing is not ready: report the failure to observers
        viewModelScope.launch {
            // false on billingRefreshChannel signals that the purchase could not start.
            _refreshProRestore.emit(false)
        }
    }

    fun loadInAppProduct(id: String) {
        viewModelScope.launch {
            L.e("loadInAppProduct $id")
            billingManager.productFlow(id)?.collect { result ->
                if (result is BillingPriceState.Product && result.productId == "pro") {
                    _proProductFlow.emit(result)
                }
                L.d("loadInAppProduct $id: $result")
            }
        }
    }

}
