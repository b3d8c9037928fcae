@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

abstract class ScopedSuspendTask : Flow<Any?> {
	// Wraps the collector and always releases it once collection ends, even on failure.
	final override suspend fun collect(
			collector: FlowCollector<Any?>
	) = SafeCollector(collector, coroutineContext).run {
		try {
			perform(this)
		} catch (e: Throwable) {
			releaseIntercepted()
			throw e
		}
		releaseIntercepted()
	}

	/**
	 * Subclasses emit through the wrapping SafeCollector passed here, not the caller's collector,
	 * so every emission gets its checks.
	 */
	abstract suspend fun perform(collector: FlowCollector<Any?>)
}
