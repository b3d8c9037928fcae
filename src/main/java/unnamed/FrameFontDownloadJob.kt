/*
 * One of the lazy jobs FrameSyncJob starts for a frame. It downloads the thumbnail and keeps the
 * shared progress map and item progress current. On success it writes the path into the frame copy
 * and advances the shared counter toward the save. A failure stops the job without counting it.
 */
package unnamed

import com.dorvetor.flowerframe.api.model.frames.Frames
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import unnamed.DownloadError.NetworkError
import unnamed.DownloadViewModel.DownloadType
import java.util.HashMap

/** Downloads the frame's thumbnail and records its path on the frame copy. */
class FrameFontDownloadJob(
    private val vm: DownloadViewModel,
    private val frames: Frames,
    private val id: String,
    private val progressMap: HashMap<String, Float>,
    private val list: List<Any>,
    private val framesCopy: Frames,
    private val counter: Counter
) {

    fun run(scope: CoroutineScope) {
        vm.downloadFile(
            url = frames.imageThumbnailUrl,
            id = id,
            isFont = true,
            progress = { f ->
                progressMap[frames.imageThumbnailUrl] = f
                vm.itemProgressMap[id]?.apply {
                    // The job total is list.size, which is final here because FrameSyncJob starts
                    // the jobs only after adding all of them.
                    progress = vm.calculateProgress(progressMap, list.size)
                    isDownloading = true
                    isDownloaded = false
                }
                vm.frameProgressLiveData.postValue(vm.itemProgressMap)
            },
            onEnd = { r ->
                if (!r.success) {
                    // Unlike the sibling jobs, this one takes the retry flag from r.isRetry.
                    vm.onDownloadError(
                        id,
                        3,
                        r.isRetry,
                        if (r.isSslError) NetworkError.SSL_HANDSHAKE else NetworkError.TIMEOUT
                    )
                    // Cancels the scope handed to run, which FrameSyncJob sets to this job's own
                    // async coroutine; the counter is not advanced.
                    scope.cancel()
                    return@downloadFile
                }
                if (vm.isInProgress(id, DownloadType.FRAME)) {
                    // While the frame is still reported in progress, the result is dropped as a
                    // retry error, and neither the copy nor the counter changes.
                    vm.onDownloadError(
                        id,
                        3,
                        true,
                        if (r.isSslError) NetworkError.SSL_HANDSHAKE else NetworkError.TIMEOUT
                    )
                    return@downloadFile
                }
                framesCopy.thumb = r.path
                val done = synchronized(counter) { ++counter.value }
                vm.reportFrameProgress(list.size, done) {
                    FrameSyncJob.saveFrameAgain(vm, id, framesCopy)
                }
            }
        )
    }
}
