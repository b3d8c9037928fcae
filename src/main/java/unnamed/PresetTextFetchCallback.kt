/*
 * Finishes a preset text extraction. Success launches PresetTextUnzipJob on the IO dispatcher in
 * the view model's scope with the extraction folder as its path. Failure reports code 3 for the
 * frame, not as a retry.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.dorvetor.flowerframe.api.model.frames.Frames
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.DownloadError.NetworkError
import unnamed.DownloadViewModel.DownloadResult

/** Records the fonts of an extracted preset text, or reports the failure. */
class PresetTextFetchCallback(
    private val vm: DownloadViewModel,
    private val name: String,
    private val frames: Frames,
    private val index: Int,
    private val counter: Counter,
    private val list: List<Any>,
    private val presetName: String,
    private val result: DownloadResult
) : Downloader.Callback {

    override fun onSuccess() {
        // name is the folder PresetTextFetchJob extracted into. presetName, the frame id, becomes
        // the unzip job's id for the final save.
        vm.viewModelScope.launch(Dispatchers.IO) {
            PresetTextUnzipJob(
                path = name,
                frames = frames,
                index = index,
                counter = counter,
                vm = vm,
                list = list,
                id = presetName
            ).run()
        }
    }

    override fun onError() {
        // The error type follows result.isSslError: SSL_HANDSHAKE when set, TIMEOUT otherwise.
        vm.onDownloadError(
            presetName,
            3,
            false,
            if (result.isSslError) NetworkError.SSL_HANDSHAKE else NetworkError.TIMEOUT
        )
    }
}
