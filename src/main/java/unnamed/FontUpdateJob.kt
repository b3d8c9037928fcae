/*
 * Updates the stored font fileName with its flags, thumb from result.path and fontPath from
 * errorResult.path, then marks it downloaded.
 */
package unnamed

import unnamed.DownloadViewModel.DownloadResult

/** Marks one font item as downloaded. */
class FontUpdateJob(
    private val vm: DownloadViewModel,
    private val fileName: String,
    private val result: DownloadResult,
    private val errorResult: DownloadResult
) {

    suspend fun run() {
        vm.frameDatabase.fontDao().findFontById(fileName)?.apply {
            this.isDownloaded = true
            this.isUpdate = false
            thumb = result.path
            fontPath = errorResult.path
            vm.frameDatabase.fontDao().update(this)
        }
        // This runs even when no font matches fileName, so the item is marked either way.
        vm.markDownloaded(fileName)
    }
}
