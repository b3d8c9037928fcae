package unnamed

/** A store price the paywall shows: a subscription's offer or a one-time product. */
sealed class BillingPriceState {
    abstract fun price(): String

    /**
     * A subscription's price per billing period (ISO 8601, such as "P1M"); trialPeriod is set when
     * the offer starts with a free phase.
     */
    data class Subscription(
        val subscriptionId: String,
        val priceMicros: Long,
        val formattedPrice: String,
        val billingPeriod: String,
        val trialPeriod: String?,
        val offerToken: String,
    ) : BillingPriceState() {
        override fun price(): String = formattedPrice

        fun period(): String = billingPeriod
    }

    /** A product bought once. */
    data class Product(
        val formattedPrice: String,
        val productId: String,
    ) : BillingPriceState() {
        override fun price(): String = formattedPrice
    }
}
