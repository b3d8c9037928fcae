/*
 * Builds the colour list for the text colour picker off the main thread and publishes it through
 * colors, with the pick-colour swatch at index 0 followed by the default palette.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ColorListViewModel(
    application: Application,
) : BaseViewModel(application) {

    private val listColor = LiveDataObservable<List<TextStyleColor>>()
    val colors: LiveDataObservable<List<TextStyleColor>> = listColor

    /**
     * Each call builds a new list and posts it again; nothing is cached between calls.
     */
    fun loadColors() {
        viewModelScope.launch(Dispatchers.Default) {
            val items = ArrayList<TextStyleColor>()
            // First the "pick colour" swatch (kind 1): the editor's colour dropper over the picture.
            items.add(TextStyleColor("#808080", type = 1))
            items.addAll(ColorPalette.defaultColors())
            colors.post(items)
        }
    }
}
