package unnamed

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.dorvetor.flowerframe.api.model.background.Background
import com.dorvetor.flowerframe.api.model.sticker.ItemSticker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BackgroundStickerViewModel(application: Application) : BaseViewModel2(application) {
  var enabled = false
  var autoSelect = true
  var sortOrder = 0
  var itemCount = 0
  var isSelected = false
  private var backgroundsLiveData = backgroundCategoryLiveDao().g()
  private var stickersLiveData = stickerCategoryLiveDao().g()
  var resultsData = FrameLiveData()
    private set
  private val backgroundObserver = Observer<List<Any?>> { filterBackgrounds(it) }
  private val stickerObserver = Observer<List<Any?>> { filterStickers(it) }
  var stickerCategoryId = ""
    private set
  var backgroundCategoryId = ""
    private set
  var backgroundColor = ""
    private set

  private fun filterBackgrounds(list: List<Any?>) {
    val backgrounds = list.filter {
      // TextUtils.equals treats two nulls as equal but null and "" as different. Every element
      // must be a Background or the cast throws.
      TextUtils.equals((it as Background).a(), backgroundCategoryId)
    }.sortedWith(BackgroundOrderComparator()).toMutableList()
    resultsData.m(ListState(backgrounds = backgrounds))
  }

  private fun filterStickers(list: List<Any?>) {
    val stickers = list.filter {
      TextUtils.equals((it as ItemSticker).c(), stickerCategoryId)
    }.sortedWith(StickerOrderComparator()).toMutableList()
    resultsData.m(ListState(stickers = stickers))
  }

  override fun onCleared() {
    backgroundsLiveData.n(backgroundObserver)
    stickersLiveData.n(stickerObserver)
    super.onCleared()
  }

  private fun clearState() {
    enabled = false
    // autoSelect starts as true but resets to false here.
    autoSelect = false
    sortOrder = 0
    itemCount = 0
  }

  fun loadBackgroundCategory(backgroundCategoryId: String) {
    // Both ids are set before the coroutine starts, so filtering uses the new category at once;
    // the other kind's id is blanked.
    stickerCategoryId = ""
    this.backgroundCategoryId = backgroundCategoryId
    backgroundColor = ""
    viewModelScope.launch(Dispatchers.IO) {
      // If no category row exists, the coroutine returns with these reset values and starts no
      // observer or sync.
      clearState()

      val category = backgroundCategoryDao().getByCategoryId(backgroundCategoryId) ?: return@launch
      enabled = category.isDownloaded
      autoSelect = category.isUpdate
      sortOrder = category.totalItems
      itemCount = category.levelVip

      withContext(Dispatchers.Main) {
        backgroundsLiveData.n(backgroundObserver)
        backgroundsLiveData.j(backgroundObserver)
      }

      BackgroundSyncer.startBackgroundSync(application, backgroundCategoryId, enabled, apiService(), frameDatabase)
    }
  }

  fun loadStickerCategory(stickerCategoryId: String, backgroundColor: String) {
    this.stickerCategoryId = stickerCategoryId
    backgroundCategoryId = ""
    this.backgroundColor = backgroundColor
    viewModelScope.launch(Dispatchers.IO) {
      clearState()

      val category = stickerCategoryDao().getByCategoryId(stickerCategoryId) ?: return@launch
      enabled = category.enabled
      autoSelect = category.isUpdate
      sortOrder = category.totalItems
      itemCount = category.levelVip

      withContext(Dispatchers.Main) {
        stickersLiveData.n(stickerObserver)
        stickersLiveData.j(stickerObserver)
      }

      StickerSyncer.syncStickerItemsInBackground(application, stickerCategoryId, enabled, apiService(), frameDatabase, Callback { })
    }
  }

  // Sorts by b() in descending order.
  class BackgroundOrderComparator : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
      // compareValues ranks null below any value, so with o2 compared first, items whose b() is
      // null sort last; b() values 1, 3, 2 come out as 3, 2, 1.
      return compareValues((o2 as Background).b(), (o1 as Background).b())
    }
  }

  // Sorts by d() in descending order.
  class StickerOrderComparator : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
      // As above, null d() values sort to the end.
      return compareValues((o2 as ItemSticker).d(), (o1 as ItemSticker).d())
    }
  }
}
