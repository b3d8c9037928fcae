/*
 * Extracts the downloaded text preset at result.path into the folder FontAssets.path gives for id,
 * then deletes the archive once download() returns.
 */
package unnamed

import com.dorvetor.flowerframe.api.model.preset.TextPreset
import unnamed.DownloadViewModel.DownloadResult
import java.io.File

/** Extracts a downloaded text preset and installs it. */
class TextPresetSyncJob(
    private val vm: DownloadViewModel,
    private val id: String,
    private val result: DownloadResult,
    private val preset: TextPreset
) {

    fun run() {
        val path = FontAssets.path(vm.path, id)
        // The folder goes to TextPresetCallback as id, and the preset id goes as name.
        Downloader(
            url = result.path,
            path = path
        ).download(
            TextPresetCallback(
                vm = vm,
                id = path,
                preset = preset,
                name = id,
                result = result
            )
        )
        File(result.path).delete()
    }
}
