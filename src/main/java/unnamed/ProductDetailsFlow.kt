/*
 * Wraps a flow of product details so each collection maps items through ProductDetailsMapper into
 * one-time product price states, dropping those without one.
 */
package unnamed

import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProductDetailsFlow(
    private val source: Flow<ProductDetails?>,
    private val manager: BillingManager
) : Flow<BillingPriceState.Product?> {
    override suspend fun collect(collector: FlowCollector<BillingPriceState.Product?>) {
        source.collect(ProductDetailsMapper(collector, manager))
    }
}
