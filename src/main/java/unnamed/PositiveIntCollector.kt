/*
 * Forwards true for each count above zero and false for zero or negatives.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class PositiveIntCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val isAvailable = value > 0
        collector.emit(isAvailable)
    }
}
