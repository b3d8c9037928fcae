package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

/** The stand-in catalogue server of stubs/server, started as ApiServiceTest starts it. */
object StubServer {
    private var server: Process? = null

    fun start() {
        val root = File(System.getProperty("user.dir")).let { if (File(it, "stubs").isDirectory) it else it.parentFile }
        val process = ProcessBuilder("python3", "stubs/server/server.py", "--port", "0")
            .directory(root)
            .redirectError(ProcessBuilder.Redirect.INHERIT)
            .start()
        // The server's first line names the free port it took: "serving http://127.0.0.1:PORT/".
        System.setProperty("flowerframe.api.base_url", process.inputStream.bufferedReader().readLine().removePrefix("serving "))
        server = process
    }

    fun stop() {
        server?.destroy()
        System.clearProperty("flowerframe.api.base_url")
    }
}

/** Gives the device a network that reaches the internet, which the syncs check first. */
fun goOnline(context: Context) {
    val connectivity = context.getSystemService(ConnectivityManager::class.java)
    val internet = ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
}

/** Runs the main looper until done() holds, for at most ten seconds. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Lays the list out and taps the row at position (or the view of it that [view] picks), then runs the main looper. */
fun tapRow(recycler: RecyclerView, position: Int, view: (RecyclerView.ViewHolder) -> View = { it.itemView }) {
    recycler.measure(0, 0)
    recycler.layout(0, 0, 1000, 2000)
    view(recycler.findViewHolderForAdapterPosition(position)!!).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}
