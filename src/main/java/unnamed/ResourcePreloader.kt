package unnamed

import android.content.Context

/** Reads the filter list ahead of time, so the filter panel opens without waiting for it. */
object ResourcePreloader {
    fun preload(context: Context) {
        getFilterCategories(context)
    }
}
