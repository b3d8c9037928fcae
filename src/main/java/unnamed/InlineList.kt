package unnamed

import java.util.ArrayList

/**
 * T is erased, so the cast is unchecked and returns item unchanged.
 */
fun <T> toInlineList(item: Any?) = item as? T

/** Adds [item] to a list that holds one element as is and more elements in an [ArrayList]. */
fun <T> addToInlineList(list: Any?, item: T): Any? {
    // case 1: no element yet
    if (list == null) return toInlineList<T>(item)
    // case 2: already an ArrayList
    if (list is ArrayList<*>) {
        // An item that is itself an ArrayList would be taken for the list here, so items must not
        // be ArrayLists.
        @Suppress("UNCHECKED_CAST")
        list as ArrayList<T>
        list.add(item)
        return toInlineList<T>(list)
    }
    // case 3: a single element, switch to an ArrayList
    val result = ArrayList<T>(4)
    // A non-null list that is not an ArrayList is the single element stored as is.
    @Suppress("UNCHECKED_CAST")
    result.add(list as T)
    result.add(item)
    return toInlineList<T>(result)
}
