package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.runBlocking

// Tries to send without suspending; otherwise blocks the calling thread until the element is sent.
@OptIn(InternalCoroutinesApi::class)
fun <E> SendChannel<E>.offerOrSendBlocking(element: E): ChannelResult<Unit> {
    // Fast path when the channel can accept the element without suspending.
    if (trySend(element).isSuccess) return ChannelResult.success(Unit)
    // Blocks the calling thread. A failed send, such as on a closed channel, is returned as closed
    // with its exception.
    return runBlocking {
        val result = runCatching { send(element) }
        if (result.isSuccess) ChannelResult.success(Unit)
        else ChannelResult.closed(result.exceptionOrNull())
    }
}
