/*
 * Loads the installed apps from AppSource on an IO coroutine in viewModelScope and posts them to a
 * FrameLiveData. Observers read that same instance through installedAppsLd.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InstalledAppsViewModel(application: Application) : BaseViewModel(application) {

    private val installedApps = FrameLiveData<List<Any>>()

    val installedAppsLd: FrameLiveData<List<Any>>
        get() = installedApps


    fun loadInstalledApps() {
        // Get all installed apps
        viewModelScope.launch(Dispatchers.IO) {
            // Each load builds a new list, so every call posts a fresh list and never appends to
            // an earlier result.
            with(mutableListOf<Any>()) {
                // Collect value to ViewModel
                addAll(
                    AppSource.getInstalled(),
                )
                installedAppsLd.postList(this)
            }
        }
    }
}
