package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.dorvetor.flowerframe.api.model.framecollage.FrameCollage

/**
 * The photo editor's frame-collage state, shared by the activity and the panel's pages: the
 * category shown, the collage chosen, and the downloads the editor runs for the pages.
 */
class EditorSharedViewModel(application: Application) : AndroidViewModel(application) {

    /** One collage download's end, by collage id in [downloadStatesLiveData]. */
    class ItemProgress(
        val state: Int,
        val isError: Boolean,
        val error: NetworkStatus.NetworkError?,
        val frameId: String,
        val frameUrl: String,
        val frameName: String,
        val isCompleted: Boolean,
    ) {
        companion object {
            const val STATE_FINISHED = 4
        }
    }

    val categoryLiveData = MutableLiveData<String>()
    val downloadStatesLiveData = MutableLiveData<HashMap<String, ItemProgress>>()
    val refreshLiveData = MutableLiveData<Boolean>()
    val selectionLiveData = MutableLiveData<FrameCollageSelection>()

    /** A collage not on the device was picked: the editor downloads it, then applies it. */
    val downloadRequest = SingleEvent<FrameCollage>()

    private val downloadStates = HashMap<String, ItemProgress>()

    fun select(selection: FrameCollageSelection) {
        selectionLiveData.value = selection
    }

    fun requestDownload(frameCollage: FrameCollage) {
        downloadRequest.setValue(frameCollage)
    }

    /** A collage download ended: the pages show it and drop the entry. */
    fun finishDownload(frameCollage: FrameCollage, error: NetworkStatus.NetworkError?) {
        downloadStates[frameCollage.id] = ItemProgress(
            ItemProgress.STATE_FINISHED, error != null, error, frameCollage.id,
            frameCollage.zipFileUrl, frameCollage.name, error == null
        )
        downloadStatesLiveData.value = downloadStates
    }
}
