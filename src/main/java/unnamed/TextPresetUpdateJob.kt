/*
 * Reads the extracted files of a text preset from folder id and fills the preset from their names.
 * It then registers the font offline under name, saves the preset and marks name downloaded.
 */
package unnamed

import com.dorvetor.flowerframe.api.model.font.FontOffline
import com.dorvetor.flowerframe.api.model.preset.TextPreset

/** Fills the preset model from the unzipped files and registers its font. */
class TextPresetUpdateJob(
    private val id: String,
    private val vm: DownloadViewModel,
    private val preset: TextPreset,
    private val name: String
) {

    suspend fun run() {
        val images = FrameCollageFiles.listFiles(id).toList()
        images.forEach {
            // The order matters: font_thumb_x goes to thumb, font_x to fontPath, thumb_x to
            // imageUrl and any other file to name. font_thumb_ is tested first because it also
            // starts with font_, and a later file overwrites an earlier one.
            when {
                it.toFileName().startsWith("font_thumb_") -> {
                    preset.thumb = it
                }
                it.toFileName().startsWith("font_") -> {
                    preset.fontPath = it
                }
                it.toFileName().startsWith("thumb_") -> {
                    preset.imageUrl = it
                }
                else -> {
                    preset.name = it
                }
            }
        }

        val offlineFonts = arrayListOf<FontOffline>()
        // The font is registered with whatever fontPath and thumb the loop left; if no file
        // matched, they are the preset's previous values.
        offlineFonts.add(
            FontOffline(
                id = name,
                fontPath = preset.fontPath,
                thumb = preset.thumb
            )
        )
        vm.downloadFontOffline(offlineFonts)

        preset.isDownloaded = true
        preset.isUpdate = false
        // The preset is saved only after its font has been handed to downloadFontOffline.
        vm.frameDatabase.presetDao().update(preset)
        finish()
    }

    private fun finish() {
        vm.markDownloaded(name)
    }
}
