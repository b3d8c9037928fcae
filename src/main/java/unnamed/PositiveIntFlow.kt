/*
 * Turns an Int flow into a Boolean flow that is true whenever the value exceeds zero.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PositiveIntFlow(private val source: Flow<Int>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(PositiveIntCollector(collector))
    }
}
