/*
 * Exposes the preset categories stored in the database as observable data and refreshes them on
 * request.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TextPresetViewModel2(application: Application) :
    BaseViewModel2(application) {

    private val presetLiveData = frameDatabase.presetCategoryDao().observeAll()

    fun getPresetLiveData() = presetLiveData

    val networkAvailable = MutableLiveData<Boolean>()

    fun fetchPresets() {
        // This runs on the IO dispatcher, so availability is sent with postValue, and a failed
        // check leaves it unchanged. The sync runs either way, after which the database-backed
        // live data emits the updated categories.
        viewModelScope.launch(Dispatchers.IO) {
            NetworkStatus.checkNetwork({
                // Reaching the server marks the network as available.
                networkAvailable.postValue(true)
            }, {
            }, getApplication())
            PresetSync.syncPresetsInBackground(getApplication(), apiService(), frameDatabase)
        }
    }
}
