package unnamed

import android.app.Application

/** Editor view model of a screen that names its editor id (source type) itself. */
class EditorTypeOtherViewModel(application: Application) : PhotoEditorViewModel(application) {

    private var sourceType = -1

    fun setSourceType(type: Int) {
        sourceType = type
        loadEditor()
    }

    override fun getEditorId(idProvider: Int): Int = super.getEditorId(sourceType)
}
