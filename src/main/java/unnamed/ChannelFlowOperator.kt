package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.newCoroutineContext

/**
 * Base for operators that collect an upstream [transform] and may skip creating a channel when the
 * context allows it.
 */
public abstract class ChannelFlowOperator<S, T>(
    public @JvmField val transform: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /**
     * Collects without a channel when the channel is optional,
     * otherwise falls back to the channel-based collection.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        // -3 marks an optional channel: try to collect without one
        if (capacity == -3) {
            return collectWithContext(collector)
        }
        // The channel is created by super.collect
        super.collect(collector)
    }

    private suspend fun collectWithContext(collector: FlowCollector<T>) {
        val collectContext = coroutineContext
        // Merges this operator's context onto the caller's; an equal result means the operator
        // adds nothing to the caller's context.
        val newContext = collectContext.newCoroutineContext(context)
        // Nothing changes: collect right here
        if (newContext == collectContext) {
            return collectSafely(collector)
        }
        // Same interceptor: switch the context without dispatching
        if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
            return collectWithContextInternal(collector, newContext)
        }
        // A different interceptor means values must cross dispatchers, so the channel-based path
        // is used.
        super.collect(collector)
    }

    /** Collects in [context] without dispatching, emitting back in the collector's own context. */
    suspend fun collectWithContextInternal(collector: FlowCollector<T>, context: CoroutineContext) {
        // The collector is wrapped with the caller's context, so emissions reach it there rather
        // than in [context].
        withContextUndispatched(context, collector.withUndispatchedContextCollector(coroutineContext)) {
            collectSafely(it)
        }
    }

    /**
     * Collects the values of this [ChannelFlowOperator] into the given [collector].
     */
    abstract suspend fun collectSafely(collector: FlowCollector<T>)

    /** Sends the collected values into the channel of [scope] */
    override suspend fun collectTo(scope: ProducerScope<T>): Unit =
        collectSafely(SendingCollector(scope))

    override fun toString(): String = "$transform -> ${super.toString()}"
}
