/*
 * A collector that awaits action on each value and then forwards that same value downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class TransformCollector(
		private val downstream: FlowCollector<Any?>,
		private val action: suspend (Any?) -> Unit
) : FlowCollector<Any?> {
	override suspend fun emit(value: Any?) {
		action(value)
		downstream.emit(value)
	}
}
