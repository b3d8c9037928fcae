/*
 * Holds values in a growable array indexed by integer key and counts how many slots have been
 * filled; lookups go through yk.N, and iteration walks the array in index order, skipping null
 * slots.
 */
package unnamed

class ArrayMap(
    var values: Array<Any?>,
    var size: Int,
) : jk(null) {
    private fun ensureCapacity(i: Int) {
        if (values.size > i) return
        // Doubles until the capacity is larger than i: capacity 20 with i = 50 grows to 40, then
        // to 80.
        var newCapacity = values.size * 2
        while (newCapacity <= i) {
            newCapacity *= 2
        }
        values = values.copyOf(newCapacity)
    }

    override fun c(): Int = size

    override fun e(
        i: Int,
        value: Any,
    ) {
        ensureCapacity(i)
        // The count rises only when an empty slot is filled, so overwriting an existing index
        // leaves it unchanged.
        if (values[i] == null) {
            size = c() + 1
        }
        values[i] = value
    }

    override fun get(i: Int): Any? = yk.N(values, i)

    override fun iterator(): Iterator<Any> {
        return object : v0() {
            private var index = -1

            override fun b() {
                do {
                    index += 1
                } while (index < values.size && values[index] == null)
                if (index >= values.size) {
                    c()
                } else {
                    d(values[index]!!)
                }
            }
        }
    }

    constructor() : this(arrayOfNulls(20), 0)

    companion object
}
