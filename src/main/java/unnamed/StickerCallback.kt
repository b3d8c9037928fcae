/*
 * Finishes a sticker-category extraction. Success lists the sticker ids, launches StickerUpdateJob
 * in the given scope and then marks id downloaded without waiting for it. Failure reports code 0,
 * not as a retry.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.DownloadError.NetworkError
import unnamed.DownloadViewModel.DownloadResult

/** Installs an extracted sticker category. */
class StickerCallback(
    private val vm: DownloadViewModel,
    private val id: String,
    private val scope: CoroutineScope,
    private val result: DownloadResult,
    private val errorResult: DownloadResult
) : Downloader.Callback {

    override fun onSuccess() {
        val ids = StickerFiles.listStickers(vm.path, id)
        scope.launch { StickerUpdateJob(vm, id, ids, result).run() }

        vm.markDownloaded(id)
    }

    override fun onError() {
        // The error type comes from errorResult.isSslError: SSL_HANDSHAKE when set, TIMEOUT
        // otherwise.
        vm.onDownloadError(
            id,
            0,
            false,
            if (errorResult.isSslError) NetworkError.SSL_HANDSHAKE else NetworkError.TIMEOUT
        )
    }
}
