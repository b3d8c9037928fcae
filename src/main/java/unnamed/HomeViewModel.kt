package unnamed

import android.app.Application
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeViewModel(application: Application) : PhotoEditorViewModel(application) {

    val dataState = frameRepository().getFrames()
    val countState = liveData { emit(frameDatabase.framesDao().count()) }
    val successState = LiveDataObservable<Boolean>()

    private var selectedIndex = -1

    fun fetchData() {
        viewModelScope.launch(Dispatchers.IO) {
            launch {
                NetworkStatus.checkNetwork(
                    onSuccess = {},
                    onError = {
                        successState.setValue(true)
                    },
                    context = getApplication<Application>()
                )
                val application = getApplication<Application>()
                val apiService = apiService()
                val database = frameDatabase()
                // Font sync is started whatever the network outcome.
                FontSync.startFontSync(application, apiService, database)
            }
        }
    }

    fun fetchStats() {
        viewModelScope.launch(Dispatchers.IO) {
            launch {
                val application = getApplication<Application>()
                val database = frameDatabase()
                FontSync.seedOfflineFonts(application, database)
            }
        }
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        loadEditor()
    }

    override fun getEditorId(photoSize: Int): Int {
        // photoSize is ignored. The selected index is passed instead, and it stays -1 until
        // setSelectedIndex is called.
        return super.getEditorId(selectedIndex)
    }
}
