package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.dorvetor.flowerframe.api.model.sticker.ItemSticker
import com.dorvetor.flowerframe.api.model.sticker.StickerCategory

/**
 * The sticker panel's activity-wide state: the sticker picked in a category page, and the
 * category a page asks to download (the panel hands it to the download view model).
 */
class SecondaryViewModel(application: Application) : AndroidViewModel(application) {

    val selectedSticker = SingleEvent<ItemSticker>()
    val downloadRequest = SingleEvent<StickerCategory>()

    fun selectSticker(sticker: ItemSticker) {
        selectedSticker.setValue(sticker)
    }

    fun startDownload(downloadData: StickerCategory) {
        downloadRequest.setValue(downloadData)
    }
}
