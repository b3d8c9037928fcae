/*
 * Terminal operators that return the first value, or the first value matching a predicate, from a
 * Flow and stop collection early. Each one installs a collector that stores the value in a shared
 * Ref and throws AbortFlowException to end collect. The catch block checks that its own collector
 * threw, so aborts from other collectors propagate, and then rechecks cancellation. first and
 * firstMatching use the NotSet marker to tell an empty flow from an emitted null. The visibility
 * suppression gives access to the library's internal abort helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.checkOwnership

/**
 * Returns null both for an empty flow and for a flow whose first value is null.
 */
public suspend fun <T> Flow<T>.firstOrNull(): T? {
    val result = Ref.ObjectRef<T>()
    val collector = object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            result.element = value
            throw AbortFlowException(this)
        }
    }

    try {
        collect(collector)
    } catch (e: AbortFlowException) {
        // Rethrows the exception when a different collector threw it, such as a nested first
        // running inside this flow.
        e.checkOwnership(owner = collector)
        // Throws CancellationException if the coroutine was cancelled while the abort was
        // unwinding, instead of returning a value.
        currentCoroutineContext().ensureActive()
    }
    
    return result.element
}

/**
 * Sentinel that no element can equal, including null.
 */
private object NotSet

public suspend fun <T> Flow<T>.first(): T {
    val result = Ref.ObjectRef<Any?>()
    result.element = NotSet
    val collector = object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            result.element = value
            throw AbortFlowException(this)
        }
    }

    try {
        collect(collector)
    } catch (e: AbortFlowException) {
        e.checkOwnership(owner = collector)
        currentCoroutineContext().ensureActive()
    }
    
    // For a flow of 1, 2, 3 this returns 1 after the first emit aborts. For an empty flow, collect
    // ends normally and NotSet remains, so it throws.
    @Suppress("UNCHECKED_CAST")
    return if (result.element === NotSet) throw NoSuchElementException("Expected at least one element") else result.element as T
}

public suspend fun <T> Flow<T>.firstMatching(predicate: suspend (T) -> Boolean): T {
    val result = Ref.ObjectRef<Any?>()
    result.element = NotSet
    val collector = PredicateCollector(predicate, result)

    try {
        collect(collector)
    } catch (e: AbortFlowException) {
        e.checkOwnership(owner = collector)
        currentCoroutineContext().ensureActive()
    }
    
    @Suppress("UNCHECKED_CAST")
    return if (result.element === NotSet) throw NoSuchElementException("Expected at least one element matching the predicate") else result.element as T
}

/**
 * Keeps collecting while the predicate is false. With values 1, 4, 6 and an even-number predicate,
 * 4 is stored and the flow aborts before 6.
 */
private class PredicateCollector<T>(
    private val predicate: suspend (T) -> Boolean,
    private val result: Ref.ObjectRef<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (predicate(value)) {
            result.element = value
            throw AbortFlowException(this)
        }
    }
}
