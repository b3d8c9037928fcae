package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vn.ralralor.entities.FilterCategory

private var filterCategories: List<FilterCategory>? = null

/** The filter list of the filter panel, read once from the bundled assets/filters.json. */
@Synchronized
fun getFilterCategories(context: Context): List<FilterCategory> {
    filterCategories?.let { return it }
    val json = context.assets.open("filters.json").bufferedReader().use { it.readText() }
    val type = object : TypeToken<List<FilterCategory>>() {}.type
    return Gson().fromJson<List<FilterCategory>>(json, type).also { filterCategories = it }
}
