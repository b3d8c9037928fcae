package unnamed

object ComparisonUtils {
    /**
     * Compares two nullable [Comparable] values; `null` is ordered before any non-null value.
     */
    fun compareNullable(first: Comparable<*>?, second: Comparable<*>?): Int = when {
        // The identity check covers two nulls and the same instance, returning 0 without calling
        // compareTo.
        first === second -> 0
        first == null -> -1
        second == null -> +1
        else -> {
            @Suppress("UNCHECKED_CAST")
            val comparable = first as Comparable<Any>
            comparable.compareTo(second)
        }
    }

    /**
     * Compares two nullable objects by the given selectors; at least one selector is required.
     */
    fun compareBySelectors(
        first: Any?,
        second: Any?,
        vararg selectors: (Any?) -> Comparable<*>?
    ): Int {
        require(selectors.isNotEmpty())
        return compareBySelectorArray(first, second, selectors)
    }

    /**
     * Compares two nullable objects by selectors array
     */
    fun compareBySelectorArray(
        first: Any?,
        second: Any?,
        selector: Array<out (Any?) -> Comparable<*>?>
    ): Int {
        // Selectors are applied in order. The first non-zero result decides, and later selectors
        // are not evaluated.
        for (fn in selector) {
            val res = compareNullable(fn(first), fn(second))
            if (res != 0) return res
        }
        return 0
    }

    /**
     * Returns a comparator that orders [Comparable] values naturally.
     */
    @Suppress("UNCHECKED_CAST")
    fun naturalOrder(): Comparator<Any> {
        return NaturalOrderComparator as Comparator<Any>
    }
}
