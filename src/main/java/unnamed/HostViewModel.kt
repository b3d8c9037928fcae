package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * View model of a host flow. [postEvent] sends an event to the flow's fragment, which dispatches
 * it through [emit] to the host once it is resumed (holding it as [pendingEvent] until then).
 */
open class HostViewModel(
    val remoteConfigRepository: RemoteConfigRepository,
    val handle: SavedStateHandle,
) : ViewModel() {

    private val eventFlow = MutableSharedFlow<HostComponentEntry>(extraBufferCapacity = 16)
    val events: SharedFlow<HostComponentEntry> = eventFlow

    private val entryFlow = MutableSharedFlow<HostComponentEntry>(extraBufferCapacity = 16)
    val entries: SharedFlow<HostComponentEntry> = entryFlow

    var isResumed = false
    var hasPendingEvent = false
    var pendingEvent: HostComponentEntry? = null

    /** Puts the flow in its first state; the host calls it when it starts, and [reload] again. */
    open fun onInit() {}

    fun reload() = onInit()

    fun postEvent(event: HostComponentEntry) {
        eventFlow.tryEmit(event)
    }

    fun emit(event: HostComponentEntry) {
        entryFlow.tryEmit(event)
    }
}
