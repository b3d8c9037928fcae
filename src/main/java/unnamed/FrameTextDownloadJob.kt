/*
 * One of FrameSyncJob's lazy jobs. It downloads the file at item.id under the frame id and tracks
 * progress under item.id. On success it stores the path as the copy's temp and advances the shared
 * counter.
 */
package unnamed

import com.dorvetor.flowerframe.api.model.frames.Frames
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import unnamed.DownloadError.NetworkError
import unnamed.DownloadViewModel.DownloadType
import java.util.HashMap

/** Downloads the file stored as the frame's temp path. */
class FrameTextDownloadJob(
    private val vm: DownloadViewModel,
    private val item: DownloadData,
    private val id: String,
    private val progressMap: HashMap<String, Float>,
    private val list: List<Any>,
    private val frames: Frames,
    private val counter: Counter
) {

    fun run(scope: CoroutineScope) {
        vm.downloadFile(
            url = item.id,
            id = id,
            isFont = false,
            progress = { f ->
                progressMap[item.id] = f
                vm.itemProgressMap[id]?.apply {
                    // calculateProgress gets the whole progress map and the frame's job total,
                    // list.size, not this download alone.
                    progress = vm.calculateProgress(progressMap, list.size)
                    isDownloading = true
                    isDownloaded = false
                }
                vm.frameProgressLiveData.postValue(vm.itemProgressMap)
            },
            onEnd = { r ->
                if (!r.success) {
                    vm.onDownloadError(
                        id,
                        3,
                        false,
                        if (r.isSslError) NetworkError.SSL_HANDSHAKE else NetworkError.TIMEOUT
                    )
                    // A failure reports code 3 without retry, cancels this job's scope and leaves
                    // the counter untouched, so the save is never offered through this job.
                    scope.cancel()
                    return@downloadFile
                }
                if (vm.isInProgress(id, DownloadType.FRAME)) {
                    // If the view model still has the frame in progress, the result is reported as
                    // a retry error and dropped.
                    vm.onDownloadError(
                        id,
                        3,
                        true,
                        if (r.isSslError) NetworkError.SSL_HANDSHAKE else NetworkError.TIMEOUT
                    )
                    return@downloadFile
                }
                frames.temp = r.path
                val done = synchronized(counter) { ++counter.value }
                vm.reportFrameProgress(list.size, done) {
                    // The count comes from an increment made under the counter's lock, so
                    // concurrent jobs get distinct counts.
                    FrameSyncJob.saveFrameAgain(vm, id, frames)
                }
            }
        )
    }
}
