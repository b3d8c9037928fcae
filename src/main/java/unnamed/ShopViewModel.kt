package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.api.model.background.BackgroundCategory
import com.dorvetor.flowerframe.api.model.font.Font
import com.dorvetor.flowerframe.api.model.sticker.StickerCategory

/**
 * The shop's view model: the sticker and background packs and the fonts of the synced tables, and
 * their downloads through [DownloadViewModel]. A VIP pack (level 2 and up) stays locked until the user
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

    // The fonts tab (ShopFontFragment): every font of the table, its downloads, and the font
    // whose download has just ended, which the tab goes on to use.
    val fontsLiveData: LiveData<List<Font>> = database.fontDao().observeFonts()
    val selectedFontIdLiveData = SingleEvent<String>()
    private val downloadTracker = DownloadTracker(downloadViewModel) { selectedFontIdLiveData.setValue(it) }
    val progressLiveData: LiveData<HashMap<String, DownloadTracker.ItemProgress>> = downloadTracker.progressLiveData

    /** Downloads (or updates) the font that [data] names, unless its VIP level locks it. */
    fun startDownload(data: DownloadData) = unlocked(data.levelVip, data.id) {
        val font = Font(id = data.id, name = data.title, fontUrl = data.linkDown, imageUrl = data.linkImage)
        downloadTracker.track(DownloadViewModel.DownloadType.FONT.ordinal, font.id, font.name, downloadViewModel.fontFile(font).path)
        downloadViewModel.downloadFont(font)
    }

    private fun unlocked(levelVip: Int, id: String, download: () -> Unit): Boolean {
        if (isLocked(levelVip)) {
            vipRequired.setValue(id)
            return false
        }
        download()
        return true
    }
}
