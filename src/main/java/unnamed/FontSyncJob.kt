/*
 * Extracts the archive at result.path into the background folder for fileName, and
 * FontSyncCallback handles the outcome in the given scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import unnamed.DownloadViewModel.DownloadResult
import java.io.File

/** Extracts the asset zip of one background category and installs it. */
class FontSyncJob(
    private val result: DownloadResult,
    private val vm: DownloadViewModel,
    private val fileName: String,
    private val errorResult: DownloadResult
) {

    fun run(scope: CoroutineScope) {
        // The callback gets errorResult as its result and result as its errorResult, so the SSL
        // flag it reads comes from result.
        Downloader(
            url = result.path,
            path = BackgroundIdLoader.folderPath(vm.path, fileName)
        ).download(
            FontSyncCallback(
                vm = vm,
                fileName = fileName,
                scope = scope,
                result = errorResult,
                errorResult = result
            )
        )
        // The archive is deleted as soon as download() returns.
        File(result.path).delete()
    }
}
