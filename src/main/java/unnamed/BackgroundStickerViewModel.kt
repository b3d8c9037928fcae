/*
 * Loads either a background category or a sticker category and publishes its items through
 * resultsData. Each load stores the new id, resets the other category's id, clears the flags, then
 * reads the category from its DAO on the IO dispatcher. If the category is found, its fields are
 * copied into the public vars, the matching observer is re-attached on the main thread, and a
 * background sync starts. Both observers filter each emitted list by whichever id is current at
 * emission time. onCleared detaches both observers.
 */
package unnamed

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.dorvetor.flowerframe.api.model.background.Background
import com.dorvetor.flowerframe.api.model.sticker.ItemSticker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ShopRepository.ListState

class BackgroundStickerViewModel(application: Application) : BaseViewModel2(application) {
  var isEnabled = false
  var isAutoSelect = true
  var sortOrder = 0
  var itemCount = 0
  var isSelected = false
  private var backgroundsLiveData = backgroundDao().observeAll()
  private var stickersLiveData = frameDatabase.stickerDao().observeAll()
  var resultsData = FrameLiveData<ListState>()
    private set
  /**
   * Held as fields so the same instance can be removed before re-adding and again in onCleared; a
   * fresh lambda each time could not be removed.
   */
  private val backgroundObserver = Observer<List<Any>> { filterBackgrounds(it) }
  private val stickerObserver = Observer<List<Any>> { filterStickers(it) }
  var stickerCategoryId = ""
    private set
  var backgroundCategoryId = ""
    private set
  var backgroundColor = ""
    private set

  private val lockedState = MutableLiveData(false)

  /** Set while the pack downloads or needs VIP; the detail's download bar then does nothing. */
  val lockedLiveData: LiveData<Boolean> = lockedState
  /**
   * Assigns through LiveData.value, so it must be called on the main thread; the check skips
   * notifying lockedLiveData observers when the value is unchanged.
   */
  var locked: Boolean
    get() = lockedState.value == true
    set(value) {
      if (lockedState.value != value) lockedState.value = value
    }
  val isLocked: Boolean
    get() = locked

  private fun filterBackgrounds(list: List<Any>) {
    val backgrounds = list.filter {
      // Any element that is not a Background fails the cast and throws.
      TextUtils.equals((it as Background).backgroundCategoryId, backgroundCategoryId)
    }.sortedWith(BackgroundOrderComparator()).toMutableList()
    resultsData.postList(ListState(backgrounds = backgrounds))
  }

  private fun filterStickers(list: List<Any>) {
    val stickers = list.filter {
      TextUtils.equals((it as ItemSticker).stickerCategoryId, stickerCategoryId)
    }.sortedWith(StickerOrderComparator()).toMutableList()
    resultsData.postList(ListState(stickers = stickers))
  }

  override fun onCleared() {
    backgroundsLiveData.removeObserver(backgroundObserver)
    stickersLiveData.removeObserver(stickerObserver)
    super.onCleared()
  }

  /**
   * isAutoSelect ends up false here, though it starts true.
   */
  private fun clearState() {
    isEnabled = false
    isAutoSelect = false
    sortOrder = 0
    itemCount = 0
  }

  /**
   * Ids are set on the caller's thread before the coroutine starts, so any later emission filters
   * by the new id.
   */
  fun loadBackgroundCategory(backgroundCategoryId: String) {
    stickerCategoryId = ""
    this.backgroundCategoryId = backgroundCategoryId
    backgroundColor = ""
    viewModelScope.launch(Dispatchers.IO) {
      clearState()

      // A missing category ends the coroutine after clearState, with no observer attached and no
      // sync started.
      val category = backgroundCategoryDao().findById(backgroundCategoryId) ?: return@launch
      isEnabled = category.isDownloaded
      isAutoSelect = category.isUpdate
      sortOrder = category.totalItems
      itemCount = category.levelVip

      withContext(Dispatchers.Main) {
        // Removing first keeps a repeated load from registering twice; observeForever must run on
        // the main thread, hence withContext(Main).
        backgroundsLiveData.removeObserver(backgroundObserver)
        backgroundsLiveData.observeForever(backgroundObserver)
      }

      // The sync starts only after the observer is attached and receives the isEnabled value just
      // copied from the category.
      BackgroundCategoryRepository.startBackgroundSync(getApplication(), backgroundCategoryId, isEnabled, apiService(), frameDatabase)
    }
  }

  /**
   * Only sticker loads keep a backgroundColor; background loads reset it.
   */
  fun loadStickerCategory(stickerCategoryId: String, backgroundColor: String) {
    this.stickerCategoryId = stickerCategoryId
    backgroundCategoryId = ""
    this.backgroundColor = backgroundColor
    viewModelScope.launch(Dispatchers.IO) {
      clearState()

      val category = stickerCategoryDao().findById(stickerCategoryId) ?: return@launch
      isEnabled = category.isDownloaded
      isAutoSelect = category.isUpdate
      sortOrder = category.totalItems
      itemCount = category.levelVip

      withContext(Dispatchers.Main) {
        stickersLiveData.removeObserver(stickerObserver)
        stickersLiveData.observeForever(stickerObserver)
      }

      // An empty Runnable is passed, so nothing in this class reacts when the sync invokes it.
      StickerSync.syncStickerItemsInBackground(getApplication(), stickerCategoryId, isEnabled, apiService(), frameDatabase, Runnable { })
    }
  }

  // Sorts by order in descending order.
  class BackgroundOrderComparator : Comparator<Any?> {
    /**
     * A null or non-Background argument fails the cast and throws.
     */
    override fun compare(o1: Any?, o2: Any?): Int {
      // compareValues ranks null below any value, so with o2 compared first, items whose order is
      // null sort last; order values 1, 3, 2 come out as 3, 2, 1.
      return compareValues((o2 as Background).order, (o1 as Background).order)
    }
  }

  // Sorts by stickerId in descending order.
  class StickerOrderComparator : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
      // As above, null stickerId values sort to the end.
      return compareValues((o2 as ItemSticker).stickerId, (o1 as ItemSticker).stickerId)
    }
  }
}
