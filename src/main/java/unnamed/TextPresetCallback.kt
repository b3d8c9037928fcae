/*
 * Finishes a text preset extraction. Success launches TextPresetUpdateJob on the IO dispatcher in
 * the view model's scope, and failure reports code 5 for name, not as a retry.
 */
package unnamed

import com.dorvetor.flowerframe.api.model.preset.TextPreset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import unnamed.DownloadError.NetworkError
import unnamed.DownloadViewModel.DownloadResult

/** Installs an extracted text preset. */
class TextPresetCallback(
    private val vm: DownloadViewModel,
    private val id: String,
    private val preset: TextPreset,
    private val name: String,
    private val result: DownloadResult
) : Downloader.Callback {

    override fun onSuccess() {
        vm.viewModelScope.launch(Dispatchers.IO) {
            // id is the extraction folder the update job lists, and name is the preset id it marks
            // downloaded, as TextPresetSyncJob passes them.
            TextPresetUpdateJob(id, vm, preset, name).run()
        }
    }

    override fun onError() {
        // The error type follows result.isSslError: SSL_HANDSHAKE when set, TIMEOUT otherwise.
        vm.onDownloadError(
            name,
            5,
            false,
            if (result.isSslError) NetworkError.SSL_HANDSHAKE else NetworkError.TIMEOUT
        )
    }
}
