/*
 * Adapts a DownloadCallback into one DownloadResult per outcome for id; unlike a success, a
 * failure is marked isRetry true.
 */
package unnamed

import javax.net.ssl.SSLHandshakeException
import unnamed.DownloadViewModel.DownloadResult

class RetryDownloadCallback(
    private val callback: DownloadCallback.Callback,
    private val id: String
) : DownloadCallback {

    override fun onSuccess() {
        callback.onResult(
            DownloadResult(
                id,
                success = true,
                isRetry = false,
                isSslError = false
            )
        )
    }

    override fun onError(ex: DownloadException?) {
        // A null exception, or a cause other than SSLHandshakeException, leaves isSslError false.
        callback.onResult(
            DownloadResult(
                id,
                success = false,
                isRetry = true,
                isSslError = ex?.cause is SSLHandshakeException
            )
        )
    }
}
