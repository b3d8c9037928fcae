/*
 * Exposes the frame categories, the frames and the downloaded subset of frames as LiveData, and
 * starts frame syncs on the IO dispatcher inside viewModelScope, so the work stops when the view
 * model is cleared. Each request sets true on adResultLiveData() when its sync succeeds. The two
 * flags let callers switch either request off.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FrameViewModel(application: Application) : BaseViewModelEvent(application) {


    val categoriesLiveData = frameDatabase.frameCategoryDao().observeAll()

    val framesLiveData = FrameRepository(frameDatabase.framesDao()).getFrames()

    /** The frames already on the device. */
    val offlineFramesLiveData = framesLiveData.map { frames -> frames.filter { it.isDownloaded } }

    /** Set when a sync has ended, so the screen leaves its loading state. */
    val refreshState = adResultLiveData()

    var isStartupAdEnabled = true
    var isResumeAdEnabled = true

    fun requestStartupAd() {
        if (!isStartupAdEnabled) return
        viewModelScope.launch(Dispatchers.IO) {
            NetworkStatus.checkNetwork(
                onError = {
                },
                onSuccess = {
                    adResultLiveData().setValue(true)
                },
                context = getApplication()
            )
            // Runs after checkNetwork returns, whatever its outcome, because onError does nothing.
            FrameSyncManager.initFrames(
                context = getApplication(),
                apiService = apiService(),
                db = frameDatabase(),
            )
        }
    }

    fun requestResumeAd() {
        if (!isResumeAdEnabled) return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                FrameSyncManager.launchFrameSync(
                    context = getApplication(),
                    apiService = apiService(),
                    db = frameDatabase(),
                    onFailure = {},
                    onSuccess = {
                        adResultLiveData().setValue(true)
                    }
                )
            } catch (exception: Exception) {
                // A thrown sync still sets true, so the screen is not left loading; a failure
                // passed to onFailure sets nothing.
                exception.printStackTrace()
                adResultLiveData().setValue(true)
            }
        }
    }
}
