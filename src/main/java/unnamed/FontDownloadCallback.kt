/*
 * Adapts a DownloadCallback into a DownloadCallback.Callback, sending one DownloadResult for
 * fontId per outcome, with isRetry false in both cases.
 */
package unnamed

import javax.net.ssl.SSLHandshakeException
import unnamed.DownloadViewModel.DownloadResult

class FontDownloadCallback(
    private val callback: DownloadCallback.Callback,
    private val fontId: String
) : DownloadCallback {

    override fun onSuccess() {
        callback.onResult(
            DownloadResult(
                fontId,
                success = true,
                isRetry = false,
                isSslError = false
            )
        )
    }

    override fun onError(ex: DownloadException?) {
        // isSslError is true only when the exception's cause is an SSLHandshakeException; a null
        // exception or any other cause gives false.
        callback.onResult(
            DownloadResult(
                fontId,
                success = false,
                isRetry = false,
                isSslError = ex?.cause is SSLHandshakeException
            )
        )
    }
}
