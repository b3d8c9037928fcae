/*
 * Puts an action in front of a flow's collection. The CollectScope is released even if the action
 * throws, and in that case the upstream is never collected.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

// Runs the action first, then collects the upstream flow.
internal class FinallyFlow<T>(
    private val finallyAction: suspend (FlowCollector<T>) -> Unit,
    private val upstream: Flow<T>
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        val scope = CollectScope(collector, coroutineContext)
        try {
            finallyAction(scope)
        } finally {
            scope.release()
        }
        upstream.collect(collector)
    }
}
