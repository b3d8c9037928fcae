package unnamed

import android.view.MotionEvent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The photo picker's state shared with its host (MultiSelectedActivity, or an editor's photo
 * panel): the picked paths (a path picked twice counts twice), the limit, and the events the
 * picker sends out (done, back, preview, drags of its panel).
 */
class SharedPickerViewModel : ViewModel() {
    val bottomOffsetLiveData = MutableLiveData<Int>()
    val selectedPathsLiveData = MutableLiveData<List<String>>(emptyList())
    val maxSelectionLiveData = MutableLiveData<Int>()
    val touchEventLiveData = MutableLiveData<MotionEvent?>()
    val collapseLiveData = MutableLiveData<Boolean>()
    val scrollEventLiveData = MutableLiveData<MotionEvent?>()
    val resetToolbarLiveData = MutableLiveData<Boolean>()
    val selectionModeLiveData = MutableLiveData<Int>()
    val scrollToPathLiveData = MutableLiveData<String>()

    /** Done was asked for (the value tells whether it came on its own rather than from the user). */
    val completeEvent = SingleEvent<Boolean>()
    val backEvent = SingleEvent<Boolean>()
    val previewEvent = SingleEvent<String>()
    /** A pick beyond the limit; the value is the limit. */
    val limitReachedEvent = SingleEvent<Int>()
    val dragDirectionLiveData = MutableLiveData<Int>()
    val dragOffsetLiveData = MutableLiveData<Int>()

    val selectedPaths: List<String>
        get() = selectedPathsLiveData.value.orEmpty()

    private val maxSelection: Int
        get() = maxSelectionLiveData.value ?: 1

    fun selectPath(path: String) = addPaths(listOf(path))

    /** Adds the paths while there is room; the first that does not fit reports the limit. */
    fun addPaths(paths: List<String>) {
        val selected = selectedPaths.toMutableList()
        for (path in paths) {
            if (selected.size >= maxSelection) {
                limitReachedEvent.setValue(maxSelection)
                break
            }
            selected.add(path)
        }
        selectedPathsLiveData.value = selected
    }

    /** Drops one pick of the path (the last one). */
    fun removePath(path: String) {
        val selected = selectedPaths.toMutableList()
        val index = selected.lastIndexOf(path)
        if (index >= 0) selected.removeAt(index)
        selectedPathsLiveData.value = selected
    }

    fun complete(auto: Boolean) = completeEvent.setValue(auto)

    fun navigateBack() = backEvent.setValue(true)

    fun previewPath(path: String) = previewEvent.setValue(path)

    /** 1 up, 2 down: where the picker's panel is to settle. */
    fun updateDragDirection(direction: Int) {
        dragDirectionLiveData.value = direction
    }

    fun updateDragOffset(offset: Int) {
        dragOffsetLiveData.value = offset
    }
}
