package unnamed

import android.app.Activity
import android.content.Context
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.dorvetor.flowerframe.api.ServiceGenerator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.net.ssl.SSLHandshakeException

/**
 * Checks, before a download, that the catalogue server answers: no connection or no answer after
 * the retries is TIMEOUT; a failed TLS handshake (a device clock far off) is SSL_HANDSHAKE. The
 * callbacks run on the main thread.
 */
object NetworkStatus {

    enum class NetworkError { SSL_HANDSHAKE, SUCCESS, TIMEOUT }

    @JvmStatic
    fun checkNetwork(
        onSuccess: () -> Unit,
        onError: (NetworkError) -> Unit,
        context: Context,
        retryCount: Int = 1,
        showLoading: Boolean = false,
    ) {
        val loading = if (showLoading && context is Activity) {
            AlertDialog.Builder(context).setView(ProgressBar(context)).setCancelable(false).show()
        } else null
        CoroutineScope(Dispatchers.IO).launch {
            val result = probe(context, retryCount)
            withContext(Dispatchers.Main) {
                if (context is Activity && (context.isFinishing || context.isDestroyed)) return@withContext
                loading?.dismiss()
                if (result == NetworkError.SUCCESS) onSuccess() else onError(result)
            }
        }
    }

    private suspend fun probe(context: Context, retryCount: Int): NetworkError {
        if (!AppPreferences.getInstance(context).isOnline()) return NetworkError.TIMEOUT
        repeat(retryCount.coerceAtLeast(1)) {
            try {
                ServiceGenerator.getApiService().getModelVersion()
                return NetworkError.SUCCESS
            } catch (e: SSLHandshakeException) {
                return NetworkError.SSL_HANDSHAKE
            } catch (e: Exception) {
                // Tried again, up to retryCount times.
            }
        }
        return NetworkError.TIMEOUT
    }
}
