package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * The frame library's list state: the frames shown, whether a load is running, and the two
 * signals the screen follows: a load request (adVisibleLiveData, true when the lists must be
 * fetched again) and the bottom ad container's visibility.
 */
class FrameListController {
    val adVisibleLiveData = MutableLiveData<Boolean>()
    val adContainerVisibleLiveData = MutableLiveData<Boolean>()
    var isLoading = false
    var items: List<Any> = emptyList()
        private set

    fun setItems(list: List<Any>) {
        items = list
    }

    fun setAdVisible(visible: Boolean) {
        adContainerVisibleLiveData.value = visible
    }

    /** Asks the screen to load its lists again. */
    fun refresh() {
        adVisibleLiveData.value = true
    }
}
