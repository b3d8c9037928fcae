/*
 * Helpers that build CatchFlow and FinallyFlow wrappers and run their handlers.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Rethrows the stored error only when the receiver is a FailedCollector; for any other collector
 * it does nothing.
 */
fun FlowCollector<*>.throwFailure() {
    if (this is FailedCollector) throw this.error
}

// Runs the handler; a new failure keeps the original cause as a suppressed exception.
internal suspend fun <T> FlowCollector<T>.invokeExceptionHandler(
    block: suspend FlowCollector<T>.(cause: Throwable?) -> Unit,
    cause: Throwable?
) {
    try {
        block(cause)
    } catch (e: Throwable) {
        // The identity check is needed because Throwable.addSuppressed throws
        // IllegalArgumentException when given the same exception.
        if (cause != null && cause !== e) {
            e.addSuppressed(cause)
        }
        throw e
    }
}

fun <T> Flow<T>.finallyFlow(
    finallyAction: suspend (FlowCollector<T>) -> Unit
): Flow<T> {
    return FinallyFlow(finallyAction, this)
}

fun <T> Flow<T>.catchFlow(
    action: suspend FlowCollector<T>.(cause: Throwable?) -> Unit
): Flow<T> {

    return CatchFlow(upstream = this, action = action)
}
