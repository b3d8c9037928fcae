/*
 * Loads brush thumbnails from the app's assets on a background coroutine and publishes them as a
 * list that grows one item at a time, plus a loading flag. Each brush's type comes from its
 * position in the asset listing. Entries past index 7 become SHAPE brushes tagged with their own
 * asset name.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class BrushViewModel(application: Application) : BaseViewModel(application) {

    val brushes = LiveDataObservable<List<BrushItem>>()
    val loadingState = LiveDataObservable<LoadState>()

    fun loadBrushes () {
        viewModelScope.launch(Dispatchers.Default) {
            // The loading post runs in its own async so that the final step can await it.
            val loading = async {
                loadingState.post(LoadState.loading())
            }

            async {
                val glitterList = AssetFiles.list(getApplication<Application>(), "brush/glitter/thumb")
                val brushList = ArrayList<BrushItem>()

                for ((index, item) in glitterList.withIndex()) {
                    var type = BrushType.SHAPE
                    val specialId = ArrayList<String>()
                    var isAdNeeded = false
                    // Position picks the type. For example, index 1 gives NORMAL with isAdNeeded
                    // true, and index 9 gives SHAPE with specialIds holding that entry's name.
                    when(index) {
                        0 -> type = BrushType.CALLIGRAPHY
                        1 -> {
                            type = BrushType.NORMAL
                            isAdNeeded = true
                        }
                        2 -> type = BrushType.NEON
                        3 -> type = BrushType.DASH
                        4 -> type = BrushType.GLOW
                        5 -> type = BrushType.DROP_SHADOW
                        6 -> type = BrushType.ALPHA
                        7 -> type = BrushType.INK
                        else -> specialId.add(item)
                    }


                    val brushItem = BrushItem(
                        type = type,
                        path = "file:///android_asset/$item",
                        specialIds = specialId,
                        isAdNeeded = isAdNeeded
                    )
                    brushList.add(brushItem)
                    // A copy is posted after every item, so observers see lists of size 1, 2, …, n
                    // while loading goes on.
                    brushes.post(brushList.toList())
                }
                // finished, after the loading state so that it is the one that stays
                loading.await()
                loadingState.post(LoadState(false))
            }
        }
    }
}
