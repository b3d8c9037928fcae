package unnamed

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FrameViewModel(application: Application) : BaseViewModelEvent(application) {


    val primaryLiveData = frameCategoryRepository().categories()

    val secondaryLiveData = frameRepository().frames()

    val tertiaryLiveData = frameRepository().favorites()

    var startupAdEnabled = true
    var resumeAdEnabled = true

    fun requestStartupAd() {
        if (!startupAdEnabled) return
        viewModelScope.launch(Dispatchers.IO) {
            // adResultLiveData becomes true only when a network is found; with no network it is
            // left unchanged.
            NetworkStatus.instance.checkNetwork(
                noNetworkCallback = {
                },
                hasNetworkCallback = {
                    adResultLiveData().value = true
                },
                context = getApplication()
            )
            // Frame initialization runs after the network check, with or without a network.
            FrameSyncManager.instance.initFrames(
                application = getApplication(),
                apiService = apiService(),
                frameDatabase = frameDatabase(),
            )
        }
    }

    fun requestResumeAd() {
        if (!resumeAdEnabled) return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                FrameSyncManager.instance.launchFrameSync(
                    application = getApplication(),
                    apiService = apiService(),
                    frameDatabase = frameDatabase(),
                    onSyncSuccess = {
                        adResultLiveData().value = true
                    }
                )
            } catch (exception: Exception) {
                exception.printStackTrace()
                // A failed sync still sets adResultLiveData to true, so observers continue after
                // both success and an exception.
                adResultLiveData().value = true
            }
        }
    }
}
