/*
 * Wraps a flow of product details so that each collection passes every item through
 * OfferDetailsMapper, yielding subscription price states and dropping items it cannot map.
 */
package unnamed

import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OfferDetailsFlow(
    private val source: Flow<ProductDetails?>,
    private val manager: BillingManager
) : Flow<BillingPriceState.Subscription?> {
    override suspend fun collect(collector: FlowCollector<BillingPriceState.Subscription?>) {
        source.collect(OfferDetailsMapper(collector, manager))
    }
}
