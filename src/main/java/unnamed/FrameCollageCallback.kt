/*
 * Finishes a frame-collage extraction. Success launches FrameCollageUpdateJob for id in the given
 * scope with result, and failure reports code 4 for id, not as a retry.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.DownloadError.NetworkError
import unnamed.DownloadViewModel.DownloadResult

/** Installs an extracted frame-collage pack. */
class FrameCollageCallback(
    private val scope: CoroutineScope,
    private val vm: DownloadViewModel,
    private val id: String,
    private val result: DownloadResult,
    private val errorResult: DownloadResult
) : Downloader.Callback {

    override fun onSuccess() {
        scope.launch {
            FrameCollageUpdateJob(vm, id, result).run()
        }
    }

    override fun onError() {
        // The error type comes from errorResult: SSL_HANDSHAKE when its isSslError is set, TIMEOUT
        // otherwise.
        vm.onDownloadError(
            id,
            4,
            false,
            if (errorResult.isSslError) NetworkError.SSL_HANDSHAKE else NetworkError.TIMEOUT
        )
    }
}
