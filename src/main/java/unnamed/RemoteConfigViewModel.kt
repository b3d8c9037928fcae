/*
 * A HostViewModel that posts UninstallEvent.Initial as its first event when it is initialised.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle

class RemoteConfigViewModel(
    remoteConfigRepository: RemoteConfigRepository,
    handle: SavedStateHandle
) : HostViewModel(remoteConfigRepository, handle) {
    override fun onInit() {
        postEvent(UninstallEvent.Initial)
    }
}
