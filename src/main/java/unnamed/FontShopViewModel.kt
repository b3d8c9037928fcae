package unnamed

import android.app.Application

/** The fonts tab's choice: the paths of the fonts the user picked to use, in the order picked. */
class FontShopViewModel(application: Application) : BaseViewModel(application) {
    private val selectedFonts = ArrayList<String>()

    fun selectFont(path: String) {
        if (path !in selectedFonts) selectedFonts.add(path)
    }

    fun getSelectedFonts(): List<String> = ArrayList(selectedFonts)
}
