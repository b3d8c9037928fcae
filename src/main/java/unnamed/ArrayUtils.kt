package unnamed

/**
 * Creates a new array of the given [size], filled with nulls, whose element type
 * is the element type of [reference].
 */
fun <T> copyArrayOfType(reference: Array<T>, size: Int): Array<T> =
    java.lang.reflect.Array.newInstance(
        reference::class.java.componentType!!,
        size
    ) as Array<T>

/**
 * toIndex is exclusive, so a value equal to size is allowed; only the upper bound is checked.
 */
internal fun checkToIndex(toIndex: Int, size: Int) {
    if(toIndex > size){
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}
