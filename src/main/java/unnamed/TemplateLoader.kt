/*
 * Reads a numbered JSON asset of special puzzle data, builds a layout for each entry, and sorts
 * them 3D-first, then by descending lock mode.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.xiaopo.flying.puzzle.model.special.SpecialData

object TemplateLoader {
    fun loadTemplates(context: Context, index: Int): List<SpecialPuzzleLayout> {

        val templates = mutableListOf<SpecialPuzzleLayout>()

        val json = context.assets.loadJSONFromAsset("template_svg/template_${index}.json")

        // When the asset loader returns null, no layouts are built and an empty list is returned.
        val data: List<SpecialData> = json?.let {
            Gson().fromJson<List<SpecialData>>(it, SpecialDataListType().type)
        } ?: emptyList()

        data.forEach {
            templates += SpecialPuzzleLayout(context, it)
        }
        templates.sortWith(ChainedComparator(Template3dFirstComparator()))
        return templates
    }
}
