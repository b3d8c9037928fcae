/*
 * Adapts a DownloadCallback into a DownloadCallback.Callback, sending one DownloadResult for
 * presetId per outcome with isRetry false.
 */
package unnamed

import javax.net.ssl.SSLHandshakeException
import unnamed.DownloadViewModel.DownloadResult

class PresetDownloadCallback(
    private val callback: DownloadCallback.Callback,
    private val presetId: String
) : DownloadCallback {

    override fun onSuccess() {
        callback.onResult(
            DownloadResult(
                presetId,
                success = true,
                isRetry = false,
                isSslError = false
            )
        )
    }

    override fun onError(ex: DownloadException?) {
        // A failure counts as an SSL error only when the exception's cause is an
        // SSLHandshakeException; a null exception gives false.
        callback.onResult(
            DownloadResult(
                presetId,
                success = false,
                isRetry = false,
                isSslError = ex?.cause is SSLHandshakeException
            )
        )
    }
}
