/*
 * Drives a NetworkMonitor through Robolectric's shadow ConnectivityManager and checks that its
 * networkState flow follows a network appearing and then being lost. The monitor must be built
 * before the callback is fetched, because the test expects it to have registered its callback by
 * then. The test then calls that callback by hand, in the order available, capabilities changed,
 * lost, and waits after each step for the flow to emit the matching value.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class NetworkMonitorTest {

    @Test
    fun reportsAValidatedNetworkAndItsLoss() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val monitor = NetworkMonitor(context)
        // single() fails the test if the monitor registered no callback, or more than one.
        val callback = shadowOf(connectivity).networkCallbacks.single()
        val network = ShadowNetwork.newInstance(7)
        val wifi = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }

        runBlocking {
            // Before any callback fires, the flow must already emit false; each wait throws a
            // timeout exception after 5 seconds rather than hanging.
            withTimeout(5_000) { monitor.networkState.first { !it } }
            callback.onAvailable(network)
            callback.onCapabilitiesChanged(network, wifi)
            // The true value is awaited only after capabilities carrying Wi-Fi, internet and
            // validated have been delivered.
            withTimeout(5_000) { monitor.networkState.first { it } }
            callback.onLost(network)
            withTimeout(5_000) { monitor.networkState.first { !it } }
        }
    }
}
