/*
 * Extracts the collage archive at result.path into the folder FrameCollageFiles.path gives for id,
 * then deletes that archive once download() returns.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import unnamed.DownloadViewModel.DownloadResult
import java.io.File

/** Extracts the image pack of one frame collage. */
class FrameCollageSyncJob(
    private val vm: DownloadViewModel,
    private val id: String,
    private val result: DownloadResult,
    private val errorResult: DownloadResult
) {

    fun run(scope: CoroutineScope) {
        // FrameCollageCallback receives errorResult as result and result as errorResult, so the
        // thumb stored later is errorResult.path.
        Downloader(
            url = result.path,
            path = FrameCollageFiles.path(vm.path, id)
        ).download(
            FrameCollageCallback(
                scope = scope,
                vm = vm,
                id = id,
                result = errorResult,
                errorResult = result
            )
        )
        File(result.path).delete()
    }
}
