package unnamed

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.dorvetor.flowerframe.api.model.font.Font
import com.dorvetor.flowerframe.api.model.font.FontOffline
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeViewModel(application: Application) : PhotoEditorViewModel(application) {

    /** The catalogue's fonts that are on the device (the font page's online list). */
    private val onlineFontList = frameDatabase.fontDao().observeAll()
    /** The bundled and other local fonts (the font page's offline list). */
    private val offlineFontList = fontOfflineDao().observeAll()

    fun onlineFonts(): LiveData<List<Font>> = onlineFontList

    fun offlineFonts(): LiveData<List<FontOffline>> = offlineFontList

    private var selectedIndex = -1

    fun loadOnlineFonts() {
        viewModelScope.launch(Dispatchers.IO) {
            launch {
                NetworkStatus.checkNetwork(
                    onSuccess = {},
                    onError = {
                        loadCompleted().setValue(true)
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

    fun loadFonts() {
        viewModelScope.launch(Dispatchers.IO) {
            launch {
                val application = getApplication<Application>()
                val database = frameDatabase()
                FontSync.seedOfflineFonts(application, database)
            }
        }
    }

    /** The font page's choice, kept as the editor's font. */
    fun updateTextStyle(fontPath: String) = updateEditor(fontPath = fontPath)

    fun setHostType(index: Int) {
        selectedIndex = index
        loadEditor()
    }

    override fun getEditorId(photoSize: Int): Int {
        // photoSize is ignored. The selected index is passed instead, and it stays -1 until
        // setHostType is called.
        return super.getEditorId(selectedIndex)
    }
}
