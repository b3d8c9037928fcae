package unnamed

import java.io.File

/** The folder a sticker pack unzips into: one file per sticker, named by the sticker's id. */
object StickerFiles {
    fun folderPath(base: String, id: String): String = "$base/sticker/$id"

    fun listStickers(base: String, id: String): List<String> =
        FrameCollageFiles.listFiles(folderPath(base, id)).filter { File(it).isFile }
}
