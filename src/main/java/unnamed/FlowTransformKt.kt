/*
 * Wraps a flow so that each value passes through action before it reaches the downstream
 * collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<Any?>.transform(
		action: suspend (Any?) -> Unit
): Flow<Any?> = object : Flow<Any?> {
	override suspend fun collect(collector: FlowCollector<Any?>) {
		this@transform.collect(TransformCollector(collector, action))
	}
}
