package unnamed

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.dorvetor.flowerframe.api.model.sticker.ItemSticker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View‑model responsible for loading and exposing stickers filtered by
 * category.  It observes a global sticker list and filters it
 * according to the provided category ID.  Additional metadata of the
 * category, such as its flags and VIP level, is also exposed.
 */
class StickerCategoryViewModel(application: Application) : BaseViewModel2(application) {

    private val stickerListLiveData = frameDatabase.stickerDao().observeAll()
    val stickersLiveData = FrameLiveData<List<ItemSticker>>()

    /**
     * Empty until loadCategory runs; loadCategoryAndAds reads it, so loadCategory must be called
     * first.
     */
    private var categoryId = ""

    var isCategoryEnabled = false
    var categoryOrder = 0
    var showEmptyState = true

    fun loadCategory(stickerCategoryId: String) {
        categoryId = stickerCategoryId
        viewModelScope.launch(Dispatchers.IO) {
            val category = stickerCategoryDao().findById(stickerCategoryId)
            if (category != null) {
                isCategoryEnabled = category.isDownloaded
                showEmptyState = category.isUpdate
                categoryOrder = category.levelVip
            } else {
                // Defaults when the category is not stored
                isCategoryEnabled = true
                showEmptyState = false
                categoryOrder = 0
            }
            // observeForever must run on the main thread. Removing and re-adding makes LiveData
            // send the latest list again, so it is filtered with the new categoryId.
            withContext(Dispatchers.Main) {
                stickerListLiveData.removeObserver(stickersObserver)
                stickerListLiveData.observeForever(stickersObserver)
            }
        }
    }

    fun loadCategoryAndAds() {
        viewModelScope.launch(Dispatchers.IO) {
            val category = stickerCategoryDao().findById(categoryId)
            if (category != null) {
                isCategoryEnabled = category.isDownloaded
                showEmptyState = category.isUpdate
                categoryOrder = category.levelVip
            } else {
                isCategoryEnabled = true
                showEmptyState = false
                categoryOrder = 0
            }
            // The sync below runs whatever the network result; a network error only posts
            // loadCompleted early.
            NetworkStatus.checkNetwork({
            }, {
                /* On a network error, report loading as finished */
                loadCompleted().postValue(true)
            }, getApplication<Application>())
            StickerSync.syncStickerItemsInBackground(
                getApplication<Application>(),
                categoryId,
                isCategoryEnabled,
                apiService(),
                frameDatabase
            ) {
                /* Report loading as finished after the sync */
                loadCompleted().postValue(true)
            }
        }
    }

    /**
     * Runs on the main thread; only stickers of the current category are kept.
     */
    private val stickersObserver = Observer<List<ItemSticker>> { stickers: List<ItemSticker> ->
        val items = stickers.filter { TextUtils.equals(it.stickerCategoryId, categoryId) }
        var sorted = items.sortedWith(ItemStickerComparator()).toMutableList()
        // An enabled category without items switches to its empty state.
        if (sorted.isEmpty() && isCategoryEnabled) {
            showEmptyState = true
        }
        stickersLiveData.postValue(sorted)
    }

    class ItemStickerComparator : Comparator<ItemSticker> {
        override fun compare(o: ItemSticker, o1: ItemSticker): Int {
            // The arguments are swapped, so stickers sort by descending stickerId, for example ids
            // 1, 3, 2 become 3, 2, 1.
            return compareValues(o1.stickerId, o.stickerId)
        }
    }

    override fun onCleared() {
        // observeForever is not tied to a lifecycle, so without this the DAO LiveData keeps the
        // observer and this view model referenced.
        stickerListLiveData.removeObserver(stickersObserver)
        super.onCleared()
    }
}
