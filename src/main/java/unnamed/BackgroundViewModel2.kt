/*
 * Supplies the UI with background categories and with the backgrounds of one chosen category, all
 * through LiveData. refreshData reloads the local background list and starts the category sync.
 * loadBackgrounds records the chosen category, page and path, re-attaches one forever-observer to
 * the DAO's background stream, then starts that category's sync. Every emission of the stream runs
 * filterBackgrounds, which reads the recorded fields to build resultState. The observer stays
 * attached until onCleared removes it.
 */
package unnamed

import android.app.Application
import android.text.TextUtils
import java.util.Collections
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.dorvetor.flowerframe.api.model.background.Background
import com.dorvetor.flowerframe.api.model.background.BackgroundCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BackgroundViewModel2(application: Application) : BaseViewModel2(application) {
    /**
     * Other threads read this list; refreshData replaces its whole contents in one locked step.
     */
    val backgrounds: MutableList<BackgroundItem> = Collections.synchronizedList(ArrayList())
    /**
     * Copied from loadBackgrounds' refresh flag; decides whether resultState carries the category
     * id.
     */
    private var filterEnabled = false
    /**
     * Taken from the category's isDownloaded and passed on to the background sync.
     */
    private var premium = false

    /**
     * Each emission of the category table is run through mapCategories again.
     */
    val categories = backgroundCategoryDao().observeAll().map(BackgroundViewModel2::mapCategories)
    private var backgroundSource = backgroundDao().observeAll()
    /**
     * Attached with observeForever, so it is not tied to any lifecycle and keeps firing until
     * removed.
     */
    private val backgroundObserver = Observer<List<Background>> {
        BackgroundViewModel2.filterBackgrounds(this, it)
    }

    val loadingState = LiveDataObservable<LoadState>()
    val storageState = LiveDataObservable<StorageInfo>()
    /**
     * Holds the built items, the recorded background path, and either the selected category id or
     * an empty string.
     */
    val resultState = LiveDataObservable<Triple<List<BackgroundItem>, String, String>>()

    private var selectedCategoryId = ""
    private var pageNumber = 1
    private var backgroundPath = ""

    override fun onCleared() {
        backgroundSource.removeObserver(backgroundObserver)
        super.onCleared()
    }

    fun refreshData(refresh: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // The three child coroutines run concurrently. Only this one waits for the loader, so
            // loadCompleted is posted after the list has been replaced.
            launch {
                // Clear and addAll run together under the list's lock, so another refresh cannot
                // interleave with them.
                val loaded = BackgroundLoader.loadBackgrounds(getApplication(), refresh)
                synchronized(backgrounds) {
                    backgrounds.clear()
                    backgrounds.addAll(loaded)
                }
                // postValue is used because this runs on an IO thread.
                loadCompleted().postValue(true)
                val context = getApplication<Application>()
                val apiService = apiService()
                val database = frameDatabase()
                BackgroundCategoryRepository.startCategorySync(context, apiService, database)
            }
            launch { loadingState.setValue(BackgroundLoader.loadingState()) }
            launch { storageState.setValue(BackgroundLoader.storageInfo(getApplication())) }
        }
    }

    fun loadBackgrounds(
        backgroundCategoryId: String,
        backgroundPath: String = "",
        index: Int = 1,
        refresh: Boolean = false
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            if (refresh) {
                delay(250)
            }
            // These fields are written before the lookup, so they keep their new values even when
            // findById returns null and the coroutine ends early.
            selectedCategoryId = backgroundCategoryId
            pageNumber = index
            this@BackgroundViewModel2.backgroundPath = backgroundPath
            filterEnabled = refresh
            val category: BackgroundCategory = backgroundCategoryDao()
                .findById(backgroundCategoryId)
                ?: return@launch

            premium = category.isDownloaded

            withContext(Dispatchers.Main) {
                // Removing and re-adding gives LiveData a fresh observer, so it delivers the
                // current list again and filterBackgrounds reruns for the new category.
                // observeForever must be called on the main thread.
                backgroundSource.removeObserver(backgroundObserver)
                backgroundSource.observeForever(backgroundObserver)
            }

            val context = getApplication<Application>()
            val apiService = apiService()
            val database = frameDatabase()
            BackgroundCategoryRepository.startBackgroundSync(
                context, backgroundCategoryId, premium, apiService, database
            )
        }
    }

    companion object {
        private fun filterBackgrounds(viewModel: BackgroundViewModel2, list: List<Background>) {
            val backgrounds = ArrayList<BackgroundItem>()
            // TextUtils.equals also matches two null ids. The sort is by descending order with
            // null orders last, so orders 3, null, 7 become 7, 3, null.
            val newList = list
                .filter { TextUtils.equals(it.backgroundCategoryId, viewModel.selectedCategoryId) }
                .sortedWith(BackgroundOrderComparator())
            for (item in newList) {
                val id = item.backgroundCategoryId
                val image = item.image
                val thumb = item.thumb
                // Every item in one result gets the same type: the recorded page number.
                val position: Int = viewModel.pageNumber
                backgrounds.add(
                    BackgroundItem(
                        image = image,
                        thumb = thumb,
                        id = id,
                        isDownloaded = true,
                        type = position
                    )
                )
            }
            // With refresh false, for example loadBackgrounds("a"), the third element is an empty
            // string rather than "a".
            viewModel.resultState.setValue(
                Triple(backgrounds, viewModel.backgroundPath,
                    if (viewModel.filterEnabled) viewModel.selectedCategoryId else "")
            )
        }

        private fun mapCategories(backgroundCategoryList: List<BackgroundCategory>): MutableList<BackgroundItem> {
            return backgroundCategoryList
                .map {
                    // isEmpty treats null and "" alike, so either one falls back to the logo
                    // thumbnail.
                    val thumb = if (TextUtils.isEmpty(it.thumb))
                        it.logoThumbnailUrl else it.thumb
                    BackgroundItem(
                        thumb = thumb,
                        logoThumbnailUrl = it.logoThumbnailUrl,
                        homeThumbnailUrl = it.homeThumbnailUrl,
                        id = it.backgroundCategoryId,
                        downloadUrl = it.getDownloadUrl(),
                        title = it.name,
                        levelVip = it.levelVip,
                        levelVipShow = it.levelVipShow,
                        isDownloaded = it.isDownloaded,
                        isUpdate = it.isUpdate,
                        timeDownload = it.timeDownload,
                        type = it.type
                    )
                }.toMutableList()
        }
    }
}
