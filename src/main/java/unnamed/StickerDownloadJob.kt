/*
 * One of FrameSyncJob's lazy jobs. It downloads a single sticker image and keeps the shared
 * progress current under the sticker's address. On success it writes the path onto the matching
 * sticker of the frame copy and advances the shared counter toward the frame save.
 */
package unnamed

import android.text.TextUtils
import com.dorvetor.flowerframe.api.model.frame.DataStickerCoordinates
import com.dorvetor.flowerframe.api.model.frames.Frames
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import unnamed.DownloadError.NetworkError
import unnamed.DownloadViewModel.DownloadType
import java.util.HashMap

/** Downloads one sticker image of the frame. */
class StickerDownloadJob(
    private val vm: DownloadViewModel,
    private val coordinates: DataStickerCoordinates,
    private val id: String,
    private val index: Int,
    private val progressMap: HashMap<String, Float>,
    private val list: List<Any>,
    private val frames: Frames,
    private val counter: Counter
) {

    fun run(scope: CoroutineScope) {
        // index is passed one-based, so the first sticker goes out as 1.
        vm.downloadSticker(
            url = coordinates.imageUrl,
            id = id,
            index = index + 1,
            progress = { f ->
                progressMap[coordinates.imageUrl] = f
                vm.itemProgressMap[id]?.apply {
                    // Progress is computed from the shared map, keyed by sticker address, and
                    // list.size, the frame's job total.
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
                    // A failure reports code 3 without retry, cancels this job's async scope and
                    // returns before the counter, so this job never counts.
                    scope.cancel()
                    return@downloadSticker
                }
                if (vm.isInProgress(id, DownloadType.FRAME)) {
                    // A frame still marked in progress turns the result into a retry error, which
                    // is dropped without touching the copy or the counter.
                    vm.onDownloadError(
                        id,
                        3,
                        true,
                        if (r.isSslError) NetworkError.SSL_HANDSHAKE else NetworkError.TIMEOUT
                    )
                    return@downloadSticker
                }
                frames.dataStickerCoordinates.find {
                    // Only the first sticker in the copy with the same address gets the path. If
                    // none matches, the counter still advances.
                    TextUtils.equals(it.imageUrl, coordinates.imageUrl)
                }?.apply {
                    imagePath = r.path
                }
                val done = synchronized(counter) { ++counter.value }
                vm.reportFrameProgress(list.size, done) {
                    // Increments happen under the counter's lock, so concurrent jobs see distinct
                    // counts. If all 5 jobs of a frame succeed, the last one reports done 5
                    // against list.size 5.
                    FrameSyncJob.saveFrameAgain(vm, id, frames)
                }
            }
        )
    }
}
