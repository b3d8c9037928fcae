package unnamed

import android.content.res.AssetManager
import java.io.IOException

/** The text of an asset file, or null when it cannot be read. */
fun AssetManager.loadJSONFromAsset(path: String): String? = try {
    open(path).bufferedReader().use { it.readText() }
} catch (e: IOException) {
    null
}
