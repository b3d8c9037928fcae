package unnamed

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorvetor.flowerframe.api.model.preset.TextPreset
import kotlinx.coroutines.launch

/**
 * One preset category's page (TextPresetFragment): its presets from the database, fetched from
 * the server when the category is loaded ("-1" is the bundled bubble category, which has nothing to
 * fetch), and the downloads of the presets tapped.
 */
class TextPresetViewModel(application: Application) : BaseViewModel(application) {

    private val downloads = DownloadViewModel(application)
    private var presetId: String? = null

    /** The category's presets; null until [setPresetId]. */
    var presets: LiveData<List<TextPreset>>? = null
        private set

    /** Set once a load has ended, true when it reached the server. */
    val networkAvailable = MutableLiveData<Boolean>()

    /** The page's downloads by preset id, and their failures. */
    val downloadProgress: LiveData<HashMap<String, DownloadViewModel.ItemProgress>> = downloads.itemProgressLiveData
    val downloadError: LiveData<DownloadError> = downloads.errorLiveData

    fun setPresetId(id: String) {
        presetId = id
        presets = if (TextUtils.equals(id, "-1")) BundledPresets.load(getContext())
        else frameDatabase.presetDao().observeByCategoryId(id)
    }

    fun loadPresets() {
        val id = presetId ?: return
        viewModelScope.launch {
            var failed = false
            PresetSync.downloadPresetsInBackground(getContext(), id, apiService(), frameDatabase) { failed = true }
            networkAvailable.value = !failed
        }
    }

    /** A preset that is not on the device yet: fetch and install it. */
    fun onPresetSelected(preset: TextPreset) {
        downloads.downloadTextPreset(preset)
    }
}
