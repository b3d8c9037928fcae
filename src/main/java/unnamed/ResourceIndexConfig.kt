package unnamed

/**
 * The paywall's products: "pro" is bought once (lifetime), "pro_by_month" and "pro_by_year" are
 * subscriptions. None of them is consumable.
 */
class ResourceIndexConfig : ResourceIndex {
    override fun getKeys(): Set<String> = emptySet()

    override fun allProducts(): List<String> = listOf("pro")

    override fun allSubscriptions(): List<String> = listOf("pro_by_month", "pro_by_year")
}
