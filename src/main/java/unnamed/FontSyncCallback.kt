/*
 * Finishes a background-category extraction. On success it reads the extracted ids and hands them
 * to FontSyncCoroutine in the given scope. On failure it reports an error for fileName.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.DownloadError.NetworkError
import unnamed.DownloadViewModel.DownloadResult

/** Saves an extracted background category, or reports the failure. */
class FontSyncCallback(
    private val vm: DownloadViewModel,
    private val fileName: String,
    private val scope: CoroutineScope,
    private val result: DownloadResult,
    private val errorResult: DownloadResult
) : Downloader.Callback {

    override fun onSuccess() {
        val ids = BackgroundIdLoader.listIds(vm.path, fileName)
        // The ids are listed before the launch, on the calling thread, and markDownloaded below
        // runs without waiting for these database writes.
        scope.launch { FontSyncCoroutine(vm, fileName, ids, result).run() }
        vm.markDownloaded(fileName)
    }

    override fun onError() {
        // Reports code 2, not a retry, with SSL_HANDSHAKE when errorResult.isSslError is set and
        // TIMEOUT otherwise.
        vm.onDownloadError(
            fileName,
            2,
            false,
            if (errorResult.isSslError) NetworkError.SSL_HANDSHAKE else NetworkError.TIMEOUT
        )
    }
}
