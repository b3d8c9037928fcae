/*
 * Saves a downloaded sticker category: first the sticker list and the category row for id, with
 * result.path, two flags and the current time, then the version record.
 */
package unnamed

import unnamed.DownloadViewModel.DownloadResult

/** Persists the downloaded sticker category. */
class StickerUpdateJob(
    private val vm: DownloadViewModel,
    private val id: String,
    private val list: List<String>,
    private val result: DownloadResult
) {

    suspend fun run() {
        vm.frameDatabase.stickerDao().update(id, list)
        vm.frameDatabase.stickerCategoryDao().update(
            id,
            result.path,
            true,
            false,
            System.currentTimeMillis()
        )

        val version = vm.versionDao.getVersion()
        // The version is touched only when a record exists and isStickerNeedUpdate is set; then
        // the local version takes stickerVersion.
        if (version != null && version.isStickerNeedUpdate) {
            version.localStickerVersion = version.stickerVersion
            version.stickerAppVersion = "3.0.1"
            vm.versionDao.update(version)
        }
    }
}
