/*
 * Writes an extracted background category in a fixed order: the ids under fileName, then the
 * category row with result.path, two flags and the current time, then the version record.
 */
package unnamed

import unnamed.DownloadViewModel.DownloadResult

/** Saves an extracted background category and bumps its version. */
class FontSyncCoroutine(
    private val vm: DownloadViewModel,
    private val fileName: String,
    private val ids: List<String>,
    private val result: DownloadResult
) {

    suspend fun run() {
        vm.frameDatabase.backgroundDao().update(fileName, ids)
        vm.frameDatabase.backgroundCategoryDao().update(
            fileName,
            result.path,
            true,
            false,
            System.currentTimeMillis()
        )

        val version = vm.versionDao.getVersion()
        // The record changes only when it exists and isBackgroundNeedUpdate is set; then the local
        // version takes backgroundVersion and a fixed app version string.
        if (version != null && version.isBackgroundNeedUpdate) {
            version.localBackgroundVersion = version.backgroundVersion
            version.backgroundAppVersion = "3.0.1"
            vm.versionDao.update(version)
        }
    }
}
