/*
 * A fixed-capacity LIFO pool: release pushes an instance into the next free slot until the array
 * is full, and acquire pops the most recently released one. Slots 0 until size are always the
 * filled ones.
 */
package unnamed

/**
 * Fixed-size object pool backed by an array.
 */
class SimpleObjectPool(maxPoolSize: Int) : Pool<Any> {
    val items: Array<Any?>
    var size = 0

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls(maxPoolSize)
    }

    override fun release(instance: Any): Boolean {
        // A duplicate release, compared by identity, throws IllegalStateException. Releasing into
        // a full pool returns false and keeps nothing.
        check(!isInPool(instance)) { "Already in the pool!" }
        if (size < items.size) {
            items[size++] = instance
            return true
        }
        return false
    }

    override fun acquire(): Any? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = items[lastPooledIndex] as Any
            // The slot is nulled so the pool no longer references the handed-out object.
            items[lastPooledIndex] = null
            size--
            return instance
        }
        return null
    }

    fun isInPool(instance: Any?): Boolean {
        for (i in 0 until size) {
            if (items[i] === instance) return true
        }
        return false
    }
}
