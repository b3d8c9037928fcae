/*
 * Handles one purchase: decides whether it is consumable, then has the manager consume it or
 * acknowledges it with the billing client and marks each product purchased and applied. The
 * decision is written to the shared EditorUpdateFlags, and the manager's products holder is
 * updated with the purchase's products afterwards.
 */
package unnamed

import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase

internal class ProcessPurchasesTask(
    private val purchase: Purchase,
    private val manager: BillingManager,
    private val flags: EditorUpdateFlags,
) {
    suspend operator fun invoke() {
        // flags.consumable is not reset first, so a true value from the caller carries in; a
        // non-consumable product met while it is true clears it and stops the scan, so the
        // purchase is then acknowledged instead of consumed.
        for (productId in purchase.products) {
            when {
                manager.consumableProducts.contains(productId) -> flags.consumable = true
                flags.consumable -> {
                    Log.e(
                        "BillingManager",
                        "processPurchaseList: Purchase cannot contain a mixture of " +
                            "consumable" +
                            "and non-consumable items: ${purchase.products}"
                    )
                    flags.consumable = false
                    break
                }
            }
        }

        if (flags.consumable) {
            manager.consumePurchase(purchase)
        }
        else if (purchase.isAcknowledged) {
            // Already-acknowledged non-consumables return here and skip the products holder update
            // at the end.
            return
        }
        else {
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                    .build()

            val acknowledgePurchaseResult =
                manager.billingClient.acknowledgePurchase(acknowledgePurchaseParams)
            if (acknowledgePurchaseResult.responseCode != BillingClient.BillingResponseCode.OK) {
                Log.e(
                    "BillingManager",
                    "processPurchaseList: Error acknowledging purchase: ${purchase.products}"
                )
            } else {
                Log.d("BillingManager", "processPurchaseList: purchase acknowledged")
                // Each product is marked and applied only after a successful acknowledgement; a
                // failed one is just logged.
                for (product in purchase.products) {
                    manager.setProductState(
                        product,
                        BillingManager.ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED
                    )
                    manager.applyPurchase(product, purchase)
                }
            }
        }
        manager.productsHolder().update(purchase.products)
    }
}
