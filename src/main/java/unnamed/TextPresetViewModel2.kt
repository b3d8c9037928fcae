package unnamed

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TextPresetViewModel2(application: Application) :
    BaseViewModel2(application) {

    /**
     * Fetched presets arrive through this repository LiveData, not as a return value of
     * fetchPresets.
     */
    private val presetLiveData = repository().presets()

    fun getPresetLiveData() = presetLiveData

    fun fetchPresets() {
        viewModelScope.launch(lm1.b()) {
            NetworkStatus.observeNetwork({
            }, {
                // The second callback marks the network as available.
                networkAvailable().m(true)
            }, getApplication())
            PresetSync.syncPresetsInBackground(getApplication(), apiService(), database())
        }
    }
}
