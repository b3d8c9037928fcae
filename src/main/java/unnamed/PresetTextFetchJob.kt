/*
 * Extracts the archive at result.path into the frame's asset folder plus /index, so index 2 gives
 * <folder>/2. PresetTextFetchCallback handles the outcome, and the archive is deleted once
 * download() returns.
 */
package unnamed

import com.dorvetor.flowerframe.api.model.frames.Frames
import unnamed.DownloadViewModel.DownloadResult
import java.io.File

/** Extracts a downloaded preset text bundle into the frame's folder under its index. */
class PresetTextFetchJob(
    private val vm: DownloadViewModel,
    private val presetName: String,
    private val index: Int,
    private val result: DownloadResult,
    private val frames: Frames,
    private val counter: Counter,
    private val list: List<Any>
) {

    fun run() {
        // A folder per index keeps each text's files apart, since PresetTextUnzipJob lists the
        // whole folder.
        val name = "${FrameAssets.path(vm.path, presetName, false)}/$index"
        Downloader(
            url = result.path,
            path = name
        ).download(
            PresetTextFetchCallback(
                vm = vm,
                name = name,
                frames = frames,
                index = index,
                counter = counter,
                list = list,
                presetName = presetName,
                result = result
            )
        )
        File(result.path).delete()
    }
}
