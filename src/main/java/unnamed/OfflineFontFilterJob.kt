/*
 * Inserts offline fonts, keeping one per file key of fontPath and skipping any whose key already
 * exists among the stored fonts.
 */
package unnamed

import android.text.TextUtils
import com.dorvetor.flowerframe.api.model.font.FontOffline

/** Stores one offline font per file that isn't saved locally yet. */
class OfflineFontFilterJob(
    private val offlineFonts: List<FontOffline>,
    private val vm: DownloadViewModel
) {

    fun run() {
        // groupBy keeps first-seen order, so of two fonts with the same key the first in the input
        // is kept. The stored list is then read only once.
        val filtered = offlineFonts
            .groupBy { it.fontPath.toFileKey() }
            .map { entry -> entry.value.first() }

        val localFonts = vm.fontOfflineDao.getAll()
        filtered.forEach { font ->
            val existed = localFonts.find {
                TextUtils.equals(font.fontPath.toFileKey(), it.fontPath.toFileKey())
            }
            if (existed == null) vm.fontOfflineDao.insert(font)
        }
    }
}
