package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.api.model.background.BackgroundCategory
import com.dorvetor.flowerframe.api.model.sticker.StickerCategory

/**
 * The shop's view model: the sticker and background packs of the synced tables, and their
 * downloads through [DownloadViewModel]. A VIP pack (level 2 and up) stays locked until the user
 * has a purchase.
 */
class ShopViewModel(context: Context) : ViewModel() {
    private val preferences = AppPreferences.getInstance(context)
    private val database = FrameDatabase.getInstance()

    val downloadViewModel = DownloadViewModel(context.applicationContext as Application)
    val stickerCategories: LiveData<List<StickerCategory>> = database.stickerCategoryDao().observeAll()
    val backgroundCategories: LiveData<List<BackgroundCategory>> = database.backgroundCategoryDao().observeAll()

    /** The id of a locked pack the user asked for; the screen offers VIP. */
    val vipRequired = SingleEvent<String>()

    fun isLocked(levelVip: Int): Boolean = levelVip >= 2 && !preferences.isPurchased()

    fun downloadSticker(category: StickerCategory) =
        unlocked(category.levelVip, category.stickerCategoryId) { downloadViewModel.downloadStickerCategory(category) }

    fun downloadBackground(category: BackgroundCategory) =
        unlocked(category.levelVip, category.backgroundCategoryId) { downloadViewModel.downloadBackgroundCategory(category) }

    private fun unlocked(levelVip: Int, id: String, download: () -> Unit): Boolean {
        if (isLocked(levelVip)) {
            vipRequired.setValue(id)
            return false
        }
        download()
        return true
    }
}
