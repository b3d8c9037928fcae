package unnamed

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.IOException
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

/** Decodes an image of the app's assets (a LUT); null when it is missing or unreadable. */
fun AssetManager.decodeBitmap(path: String): Bitmap? =
    try {
        open(path).use { BitmapFactory.decodeStream(it) }
    } catch (e: IOException) {
        null
    }

/** dp to pixels in this context's density. */
fun Context.dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
