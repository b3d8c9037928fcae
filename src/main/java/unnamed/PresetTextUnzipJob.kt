/*
 * Reads the files extracted for one preset text and assigns them to the text at index in the copy.
 * It then counts the text as done and offers the frame save.
 */
package unnamed

import com.dorvetor.flowerframe.api.model.frames.Frames

/** Records the extracted font files on the preset text of the frame copy. */
class PresetTextUnzipJob(
    private val path: String,
    private val frames: Frames,
    private val index: Int,
    private val counter: Counter,
    private val vm: DownloadViewModel,
    private val list: List<Any>,
    private val id: String
) {

    suspend fun run() {
        val images = FrameCollageFiles.listFiles(path).toList()
        val text = frames.dataPresetText[index]
        images.forEach {
            when {
                // font_thumb_ is tested first because such names also start with font_. Other
                // files are ignored, and a later match overwrites an earlier one.
                it.toFileName().startsWith("font_thumb_") -> text.thumb = it
                it.toFileName().startsWith("font_") -> text.fontPath = it
            }
        }

        val done = synchronized(counter) { ++counter.value }
        vm.reportFrameProgress(list.size, done) {
            FrameSyncJob.saveFrame(vm, id, frames)
        }
    }
}
