package unnamed

import java.io.File

/** The folder a frame-collage pack unzips into: its parts 1.png .. n.png. */
object FrameCollageFiles {
    fun path(base: String, id: String): String = "$base/collage/$id"

    /** The part images in part order. */
    fun collagePaths(base: String, id: String): List<String> =
        listFiles(path(base, id)).sortedBy { File(it).nameWithoutExtension.toIntOrNull() ?: Int.MAX_VALUE }

    /** The paths of the files in a folder, by name; none when it is missing. */
    fun listFiles(path: String): List<String> =
        File(path).listFiles()?.sortedBy { it.name }?.map { it.path } ?: emptyList()
}
