package unnamed

import android.content.Context
import com.dorvetor.flowerframe.api.model.background.Background
import java.io.File

/** The folder a background pack unzips into: one image per background, named by its id. */
object BackgroundIdLoader {
    fun folderPath(base: String, name: String): String = "$base/background/$name"

    fun listIds(base: String, name: String): List<String> =
        FrameCollageFiles.listFiles(folderPath(base, name)).filter { File(it).isFile }

    /** The backgrounds of a downloaded category, read from its folder. */
    fun loadIds(context: Context, categoryId: String): List<Background> =
        listIds(context.filesDir.path, categoryId).mapIndexed { index, path ->
            Background(File(path).nameWithoutExtension, categoryId, path, path, index)
        }
}
