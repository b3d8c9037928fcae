package unnamed

import android.content.Context
import java.io.File

/**
 * The collage template files for a number of photos (template_NUMBER_st_K.svg): those bundled in
 * the app's assets (template/) and those downloaded under the template folder.
 */
object TemplateFiles {
    private const val TEMPLATES = "template"

    class Item(val name: String, val isDownloaded: Boolean)

    fun getItems(context: Context, number: Int): List<Item> {
        val prefix = "template_${number}_st_"
        val bundled = context.assets.list(TEMPLATES).orEmpty().filter { it.startsWith(prefix) }
            .map { Item(File(it).nameWithoutExtension, false) }
        val downloaded = File(context.filesDir, TEMPLATES).listFiles().orEmpty()
            .filter { it.isFile && it.name.startsWith(prefix) }
            .map { Item(it.nameWithoutExtension, true) }
        return bundled + downloaded
    }
}
