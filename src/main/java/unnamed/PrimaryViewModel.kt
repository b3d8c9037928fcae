package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.api.model.background.BackgroundCategory
import com.dorvetor.flowerframe.api.model.sticker.StickerCategory
import kotlinx.coroutines.launch

/**
 * The activity-wide hub its fragments share. In the shop: the pack chosen in a list for the detail
 * ([sticker] or [background]), the downloads the detail asks for through [shop] (a VIP pack stays
 * locked for an unpaid user), their progress by pack id and their end, and the detail's back.
 */
class PrimaryViewModel(application: Application, private val shop: ShopViewModel) : AndroidViewModel(application) {

    /** A pack's download as the detail shows it; isLocked: the pack needs VIP. */
    data class PackProgress(
        val categoryId: String,
        val percent: Int = 0,
        val isRunning: Boolean = false,
        val isSuccess: Boolean = false,
        val isLocked: Boolean = false
    )

    /** A finished download: data1 the pack's id, data2 true for a sticker pack. */
    data class DownloadState(val data1: String, val data2: Boolean)

    val sticker = MutableLiveData<StickerCategory?>()
    val background = MutableLiveData<BackgroundCategory?>()

    /** The detail's back button; the activity closes the detail. */
    val backPressed = SingleEvent<Boolean>()

    private val lockedIds = MutableLiveData<Set<String>>(emptySet())
    private val stickerIds = HashSet<String>()
    private val finished = HashSet<String>()

    val downloadState = MutableLiveData<DownloadState>()

    val downloadProgress: LiveData<Map<String, PackProgress>> = MediatorLiveData<Map<String, PackProgress>>().apply {
        fun publish() {
            val progress = HashMap<String, PackProgress>()
            shop.downloadViewModel.itemProgressLiveData.value?.forEach { (id, item) ->
                progress[id] = PackProgress(id, item.progress, item.isDownloading, item.isDownloaded)
                if (item.isDownloaded && finished.add(id)) downloadState.value = DownloadState(id, id in stickerIds)
            }
            lockedIds.value?.forEach { progress[it] = PackProgress(it, isLocked = true) }
            value = progress
        }
        addSource(shop.downloadViewModel.itemProgressLiveData) { publish() }
        addSource(lockedIds) { publish() }
    }

    fun showSticker(category: StickerCategory) {
        background.value = null
        sticker.value = category
    }

    fun showBackground(category: BackgroundCategory) {
        sticker.value = null
        background.value = category
    }

    /** A new pack's detail starts without the last pack's finished download. */
    fun clearDataSticker() {
        finished.clear()
    }

    /** Closes the detail; the pack is no longer chosen. */
    fun onBackPressed() {
        sticker.value = null
        background.value = null
        backPressed.setValue(true)
    }

    /** Downloads the sticker pack from the request's address. */
    fun downloadSticker(request: DownloadRequest) = download(request) {
        val category = database().stickerCategoryDao().findById(request.categoryId) ?: return@download
        stickerIds.add(request.categoryId)
        shop.downloadViewModel.downloadStickerCategory(category.copy(zipFileUrl = request.zipUrl))
    }

    /** Downloads the background pack from the request's address. */
    fun downloadBackground(request: DownloadRequest) = download(request) {
        val category = database().backgroundCategoryDao().findById(request.categoryId) ?: return@download
        shop.downloadViewModel.downloadBackgroundCategory(category.copy(zipFileUrl = request.zipUrl, zipFileAutoUrl = null))
    }

    private fun database() = FrameDatabase.getInstance()

    private fun download(request: DownloadRequest, start: suspend () -> Unit) {
        if (shop.isLocked(request.levelVip)) {
            lockedIds.value = lockedIds.value.orEmpty() + request.categoryId
            shop.vipRequired.setValue(request.categoryId)
            return
        }
        viewModelScope.launch { start() }
    }
}
