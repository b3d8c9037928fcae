/*
 * Exposes the repository's frames and, on load(), runs frame data refresh and font sync side by
 * side on the main dispatcher, blocking repeat starts until the refresh reports completion.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class FrameViewModel2(application: Application) : BaseViewModel2(application) {

    // Keeps load() from starting the sync again while it is still running
    private var loadStarted = false

    val framesLiveData = frameRepository().getFrames()

    fun load() {
        if (loadStarted)
            return
        loadStarted = true
        viewModelScope.launch(context = Dispatchers.Main) {
            async {
                FrameDataSync.refreshAll(
                    getApplication(),
                    apiService(), frameDatabase()
                ) {
                    // Only the refresh callback clears the guard; font sync finishing does not
                    // re-enable load().
                    loadStarted = false
                }
            }
            async {
                FontSync.startFontSync(getApplication(), apiService(), frameDatabase())
            }
        }
    }
}
