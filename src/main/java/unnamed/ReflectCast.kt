/*
 * Casts a value to this class and throws ClassCastException naming the class for a non-instance,
 * null included.
 */
package unnamed

import kotlin.reflect.KClass

fun <T : Any> KClass<T>.cast(value: Any?): T {
    if (!isInstance(value)) throw ClassCastException("Value cannot be cast to $qualifiedName")
    @Suppress("UNCHECKED_CAST")
    return value as T
}
