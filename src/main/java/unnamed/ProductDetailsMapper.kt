/*
 * Maps each ProductDetails to a one-time purchase price state, with the price formatted by the
 * manager, and forwards it.
 */
package unnamed

import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.FlowCollector

internal class ProductDetailsMapper(
    private val collector: FlowCollector<BillingPriceState.Product?>,
    private val manager: BillingManager,
) : FlowCollector<ProductDetails?> {
    override suspend fun emit(value: ProductDetails?) {
        val price = value?.oneTimePurchaseOfferDetails?.let {
            BillingPriceState.Product(
                manager.formatPrice(it.formattedPrice, it.priceCurrencyCode),
                value.productId
            )
        }

        // Details that are null or have no one-time offer emit nothing.
        price?.let {
            collector.emit(it)
        }
    }
}
