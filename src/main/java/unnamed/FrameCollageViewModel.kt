package unnamed

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorvetor.flowerframe.api.model.framecollage.FrameCollage
import com.dorvetor.flowerframe.api.model.framecollage.FrameCollageCategory
import kotlinx.coroutines.launch

/**
 * The frame-collage panel's data: the categories ([FrameCollageFragment]) and one category's
 * collages ([FrameCollageFragment2]), each read from the database and synced from the server.
 */
class FrameCollageViewModel(application: Application) : FrameViewModel3(application) {

    val categoriesLiveData: LiveData<List<FrameCollageCategory>> = frameCollageCategoryDao.observeAll()

    /** Posted after each category sync: whether categories are stored now. */
    val dataLoadedLiveData = MutableLiveData<Boolean>()

    /** The page's collages, once its category is set. */
    var framesLiveData: LiveData<List<FrameCollage>>? = null
        private set

    /** Posted when a collage sync of the page's category ends. */
    val reloadLiveData = MutableLiveData<Boolean>()

    private var pageCategoryId = ""

    val categoryId: String
        get() = pageCategoryId

    fun loadCategories() {
        viewModelScope.launch {
            FrameSyncRepository.startSync(getContext(), apiService(), frameDatabase)
            dataLoadedLiveData.value = !frameCollageCategoryDao.isEmpty()
        }
    }

    /** Sets the page's category: its stored collages are observed and synced. */
    fun setCategoryId(categoryId: String) {
        pageCategoryId = categoryId
        framesLiveData = frameCollageDao.observeByCategoryId(categoryId)
        loadFrames()
    }

    fun loadFrames() {
        viewModelScope.launch {
            FrameSyncRepository.startSyncWithCallback(getContext(), pageCategoryId, apiService(), frameDatabase) {}
            reloadLiveData.value = true
        }
    }
}
