/*
 * Wraps a flow so that a handler runs after collection. On failure it gets the error, runs on a
 * FailedCollector, and the error is rethrown. On normal completion it gets null and can emit
 * through a released-after-use CollectScope.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

internal class CatchFlow<T>(
    private val upstream: Flow<T>,
    private val action: suspend FlowCollector<T>.(cause: Throwable?) -> Unit
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            FailedCollector(e).invokeExceptionHandler(action, e)
            throw e
        }

        val scope = CollectScope(collector, coroutineContext)
        try {
            scope.action(null)
        } finally {
            scope.release()
        }
    }
}
