package unnamed

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.dorvetor.flowerframe.api.model.frames.FramesPreview
import com.dorvetor.flowerframe.api.model.frames.Frames
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * View model of a frame library page: the stored frames as tiles, the frame downloads' progress,
 * the network state and the user's VIP state.
 */
class FrameListViewModel(application: Application) : BaseViewModel(application) {
    private val downloads = DownloadViewModel(application)

    val framePreviews: LiveData<List<FramesPreview>> =
        frameDatabase.framesDao().observeAll().map { frames -> frames.map(Frames::toFramesPreview) }

    val downloadStates: LiveData<HashMap<String, DownloadViewModel.ItemProgress>> = downloads.itemProgressLiveData

    val networkState: LiveData<Boolean> = NetworkMonitor(application).networkState.asLiveData()

    val vipState: LiveData<Boolean> = MutableLiveData(AppPreferences.getInstance(application).isPurchased)

    /** Downloads the stored frame's files; the page shows it as downloaded once they are in. */
    fun downloadFrame(frameId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            frameDatabase.framesDao().findFrameById(frameId)?.let { downloads.downloadFrame(it) }
        }
    }
}
