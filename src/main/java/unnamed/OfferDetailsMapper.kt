/*
 * Turns each ProductDetails into a subscription price state for the downstream collector, reading
 * the first pricing phase of the first one or two subscription offers and formatting the price
 * through the manager.
 */
package unnamed

import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.FlowCollector

internal class OfferDetailsMapper(
    private val collector: FlowCollector<BillingPriceState.Subscription?>,
    private val manager: BillingManager,
) : FlowCollector<ProductDetails?> {
    override suspend fun emit(value: ProductDetails?) {
        val offer = value?.subscriptionOfferDetails?.let { offers ->
            // A free first phase marks a trial: the price then comes from the second offer,
            // and the trial's billing period is passed along.
            if (offers.getOrNull(0)?.pricingPhases?.pricingPhaseList?.getOrNull(0)?.priceAmountMicros == 0L) {
                // Example: offers [free P1W phase, paid P1M phase] give the price and P1M period
                // from offers[1], P1W as the trial period, and the offer token of offers[0]; with
                // no second offer the result is null.
                offers.getOrNull(0)?.pricingPhases?.pricingPhaseList?.getOrNull(0)?.let { trialPhase ->
                    offers.getOrNull(1)?.pricingPhases?.pricingPhaseList?.getOrNull(0)?.let {
                        BillingPriceState.Subscription(
                            value.productId,
                            it.priceAmountMicros,
                            manager.formatPrice(it.formattedPrice, it.priceCurrencyCode),
                            it.billingPeriod,
                            trialPhase.billingPeriod,
                            offers[0].offerToken
                        )
                    }
                }
            } else {
                // Without a trial, the first phase of the first offer supplies price and period,
                // and the trial period stays null.
                offers.getOrNull(0)?.pricingPhases?.pricingPhaseList?.getOrNull(0)?.let {
                    BillingPriceState.Subscription(
                        value.productId,
                        it.priceAmountMicros,
                        manager.formatPrice(it.formattedPrice, it.priceCurrencyCode),
                        it.billingPeriod,
                        null,
                        offers[0].offerToken
                    )
                }
            }
        }

        // Null details, missing offers or phases give no emission, so downstream only sees mapped
        // subscriptions even though the type allows null.
        offer?.let { collector.emit(it) }
    }
}
