/*
 * Downloads one preset text archive of a frame with retryCount 5. On success it hands the archive
 * to PresetTextFetchJob for extraction on the IO dispatcher. The counter is not advanced here but
 * after extraction.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.dorvetor.flowerframe.api.model.frames.DataPresetText
import com.dorvetor.flowerframe.api.model.frames.Frames
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.DownloadError.NetworkError
import unnamed.DownloadViewModel.DownloadType
import java.util.HashMap

/** Downloads one preset text/font pair of the frame. */
class PresetTextDownloadJob(
    private val vm: DownloadViewModel,
    private val text: DataPresetText,
    private val id: String,
    private val progressMap: HashMap<String, Float>,
    private val list: List<Any>,
    private val presetName: String,
    private val index: Int,
    private val frames: Frames,
    private val counter: Counter
) {

    /**
     * FrameSyncJob passes the text's name as id and the frame id as presetName. Progress is
     * therefore keyed by the text name, while errors and the isInProgress check use the frame id.
     */
    fun run(scope: CoroutineScope) {
        val url = text.downloadUrl
        // ItemData carries the archive address as id and the text name as presetText.
        vm.downloadWithRetry(
            downloadData = ItemData(id = url, presetText = id),
            retryCount = 5,
            progress = { f ->
                progressMap[id] = f
                vm.itemProgressMap[id]?.apply {
                    // Unlike the other frame jobs, this one posts to itemProgressLiveData, through
                    // the text name's entry in itemProgressMap.
                    progress = vm.calculateProgress(progressMap, list.size)
                    isDownloading = true
                    isDownloaded = false
                }
                vm.itemProgressLiveData.postValue(vm.itemProgressMap)
            },
            onEnd = { r ->
                if (!r.success) {
                    vm.onDownloadError(
                        presetName,
                        3,
                        false,
                        if (r.isSslError) NetworkError.SSL_HANDSHAKE else NetworkError.TIMEOUT
                    )
                    // A failure cancels this job's scope before any extraction, so no count is
                    // ever added for this text.
                    scope.cancel()
                    return@downloadWithRetry
                }
                if (vm.isInProgress(presetName, DownloadType.FRAME)) {
                    vm.onDownloadError(
                        presetName,
                        3,
                        true,
                        if (r.isSslError) NetworkError.SSL_HANDSHAKE else NetworkError.TIMEOUT
                    )
                    return@downloadWithRetry
                }

                vm.viewModelScope.launch(Dispatchers.IO) {
                    // index is the text's position among the copy's named texts, which
                    // PresetTextUnzipJob uses to find the text to fill.
                    PresetTextFetchJob(vm, presetName, index, r, frames, counter, list).run()
                }
            }
        )
    }
}
