package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Always consumes, so the channel is cancelled once collection ends and cannot be received from
 * again.
 */
suspend fun <T> FlowCollector<T>.collectUnit(channel: ReceiveChannel<T>) {
    collectFlow(this, channel, true)
}

// Emits every element received from the channel; when consume is set the channel
// is cancelled afterwards with the failure cause, if any.
private suspend fun <T> collectFlow(
    collector: FlowCollector<T>,
    channel: ReceiveChannel<T>,
    consume: Boolean,
) {
    collector.ensureActive()
    var cause: Throwable? = null
    try {
        for (element in channel) {
            collector.emit(element)
        }
    } catch (e: Throwable) {
        // Kept so the finally block cancels the channel with the real failure; the exception is
        // still rethrown.
        cause = e
        throw e
    } finally {
        if (consume) {
            channel.cancelConsumed(cause)
        }
    }
}
