/*
 * Adapts a DownloadCallback into a DownloadCallback.Callback by sending one DownloadResult for
 * frameId per outcome; isRetry stays false.
 */
package unnamed

import javax.net.ssl.SSLHandshakeException
import unnamed.DownloadViewModel.DownloadResult

class FrameDownloadCallback(
    private val callback: DownloadCallback.Callback,
    private val frameId: String
) : DownloadCallback {

    override fun onSuccess() {
        callback.onResult(
            DownloadResult(
                frameId,
                success = true,
                isRetry = false,
                isSslError = false
            )
        )
    }

    override fun onError(ex: DownloadException?) {
        // isSslError is set only when the exception's cause is an SSLHandshakeException, and a
        // null exception gives false.
        callback.onResult(
            DownloadResult(
                frameId,
                success = false,
                isRetry = false,
                isSslError = ex?.cause is SSLHandshakeException
            )
        )
    }
}
