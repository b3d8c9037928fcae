package unnamed

import java.lang.reflect.Array as ReflectArray

/**
 * One shared zero-length array is returned for every empty result.
 */
@JvmField
val EMPTY = arrayOfNulls<Any?>(0)

/**
 * Copies the collection into a new array, growing it when the iterator yields
 * more elements than the reported size and trimming it when it yields fewer.
 */
fun Collection<*>.collectionToArray(): Array<Any?> {
    val size = size
    if (size == 0) return EMPTY
    val iterator = iterator()
    // The reported size and the iterator can disagree, for example after a concurrent change, so
    // both are checked.
    if (!iterator.hasNext()) return EMPTY
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    for (element in iterator) {
        if (i >= result.size) {
            // Grows by half: 10 becomes (31 ushr 1) = 15. If i * 3 overflows, the result can be no
            // larger than i, so it is capped instead.
            var newCapacity = (i * 3 + 1) ushr 1
            if (newCapacity <= i) {
                newCapacity = Int.MAX_VALUE - 2
                // At the cap no further growth is possible.
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
            }
            result = result.copyOf(newCapacity)
        }
        result[i++] = element
    }
    return when {
        // The iterator gave fewer elements than reported, so the array is trimmed.
        i < result.size -> result.copyOf(i)
        else -> result
    }
}

/**
 * Copies the collection into [array] when it fits, marking the end with a null,
 * or into a new array of the same component type otherwise.
 */
fun <T> Collection<*>.collectionToArray(array: Array<T>): Array<T> {
    val size = size
    if (size == 0) {
        @Suppress("UNCHECKED_CAST")
        if (array.isNotEmpty()) array.set(0, null as T)
        return array
    }
    val iterator = iterator()
    if (!iterator.hasNext()) {
        @Suppress("UNCHECKED_CAST")
        if (array.isNotEmpty()) array.set(0, null as T)
        return array
    }
    @Suppress("UNCHECKED_CAST")
    var result = if (size <= array.size) array else ReflectArray.newInstance(array.javaClass.componentType!!, size) as Array<T>
    var i = 0
    for (element in iterator) {
        if (i >= result.size) {
            var newCapacity = (i * 3 + 1) ushr 1
            if (newCapacity <= i) {
                newCapacity = Int.MAX_VALUE - 2
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
            }
            @Suppress("UNCHECKED_CAST")
            result = result.copyOf(newCapacity) as Array<T>
        }
        @Suppress("UNCHECKED_CAST")
        result[i++] = element as T
    }
    when {
        // A new or grown array is trimmed to the number of elements.
        i < result.size && result !== array -> {
            @Suppress("UNCHECKED_CAST")
            return (result as Array<T?>).copyOf(i) as Array<T>
        }
        // In the caller's array, a null follows the last element and later slots are left as they
        // were.
        i < result.size -> {
            @Suppress("UNCHECKED_CAST")
            array.set(i, null as T)
            return array
        }
        else -> return result
    }
}
