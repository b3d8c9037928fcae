/*
 * Watches the default network through a ConnectivityManager callback and exposes whether it is
 * usable as a StateFlow<Boolean>. Each callback event copies one field of an immutable
 * CurrentNetwork snapshot held in networkStateFlow. WrappedNetworkFlow maps every snapshot through
 * isUsable before stateIn shares the result. The callback is registered once, from init.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class NetworkMonitor(context: Context) {
    private val connectivityManager = context
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val networkCallback = NetworkStateCallback()
    /**
     * The first snapshot is not listening, and CurrentNetwork stays a data class so each update
     * can copy one field.
     */
    private val networkStateFlow = MutableStateFlow(createInitialState())
    private val scope = CoroutineScope(SupervisorJob())

    /**
     * Fields initialize before the init block runs, so the seed value here comes from a
     * non-listening state and is therefore false. WhileSubscribed collects upstream only while
     * someone observes.
     */
    val networkState: StateFlow<Boolean> = networkStateFlow
        .asNetworkFlow()
        .stateIn(scope, SharingStarted.WhileSubscribed(), isUsable(networkStateFlow.value))

    init {
        startMonitoring()
    }

    /**
     * Usable means listening, available, not blocked, and validated internet over Wi-Fi, VPN,
     * cellular or Ethernet; for example, an available Wi-Fi network that lacks VALIDATED maps to
     * false.
     */
    private fun isUsable(state: CurrentNetwork): Boolean = when {
        !state.isListening -> false
        !state.isAvailable || state.isBlocked -> false
        else -> hasUsableCapabilities(state.networkCapabilities)
    }

    private fun hasUsableCapabilities(capabilities: NetworkCapabilities?): Boolean {
        capabilities ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

    private fun createInitialState(): CurrentNetwork = CurrentNetwork(
        isListening = false,
        networkCapabilities = null,
        isAvailable = false,
        isBlocked = false
    )

    private fun startMonitoring() {
        // This guard keeps the same callback from being registered twice.
        if (networkStateFlow.value.isListening) return
        // The state is reset and marked listening before registration, so the earliest callbacks
        // land on a listening snapshot.
        networkStateFlow.update { createInitialState().copy(isListening = true) }
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    private fun Flow<CurrentNetwork>.asNetworkFlow(): Flow<Boolean> =
        WrappedNetworkFlow(this, this@NetworkMonitor)

    private class WrappedNetworkFlow(
        private val flow: Flow<CurrentNetwork>,
        private val monitor: NetworkMonitor,
    ) : Flow<Boolean> {

        // Each collection wraps the downstream collector, so every snapshot is converted on emit.
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(NetworkFlowCollector(collector, monitor))
        }

        private class NetworkFlowCollector(
            private val collector: FlowCollector<Boolean>,
            private val monitor: NetworkMonitor,
        ) : FlowCollector<CurrentNetwork> {

            override suspend fun emit(value: CurrentNetwork) {
                collector.emit(monitor.isUsable(value))
            }
        }
    }

    private inner class NetworkStateCallback : ConnectivityManager.NetworkCallback() {

        /**
         * Availability alone leaves capabilities null until onCapabilitiesChanged arrives, so the
         * state stays false in between.
         */
        override fun onAvailable(network: Network) = networkStateFlow.update { it.copy(isAvailable = true) }

        /**
         * Clearing capabilities together with availability keeps stale capabilities from counting
         * after loss.
         */
        override fun onUnavailable() = networkStateFlow.update { it.copy(isAvailable = false, networkCapabilities = null) }

        override fun onLost(network: Network) = networkStateFlow.update { it.copy(isAvailable = false, networkCapabilities = null) }

        /**
         * A blocked network maps to false whatever its capabilities.
         */
        override fun onBlockedStatusChanged(network: Network, blocked: Boolean) = networkStateFlow.update { it.copy(isBlocked = blocked) }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) = networkStateFlow
            .update { it.copy(networkCapabilities = networkCapabilities) }
    }

    private data class CurrentNetwork(
        val isListening: Boolean,
        val networkCapabilities: NetworkCapabilities?,
        val isAvailable: Boolean,
        val isBlocked: Boolean,
    )
}
