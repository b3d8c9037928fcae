/*
 * Extracts the sticker archive at result.path into the category folder for id, and StickerCallback
 * handles the outcome in the given scope. The archive is deleted once download() returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import unnamed.DownloadViewModel.DownloadResult
import java.io.File

/** Extracts the asset zip of one sticker category and installs it. */
class StickerSyncJob(
    private val result: DownloadResult,
    private val vm: DownloadViewModel,
    private val id: String,
    private val errorResult: DownloadResult
) {

    fun run(scope: CoroutineScope) {
        // StickerCallback gets errorResult as its result and result as its errorResult.
        Downloader(
            url = result.path,
            path = StickerFiles.folderPath(vm.path, id)
        ).download(
            StickerCallback(
                vm = vm,
                id = id,
                scope = scope,
                result = errorResult,
                errorResult = result
            )
        )
        File(result.path).delete()
    }
}
