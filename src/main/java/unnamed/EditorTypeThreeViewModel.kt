package unnamed

import android.app.Application

/** View model of the photo editor (editor id 3); PhotoEditorViewModel loads its Editor row. */
class EditorTypeThreeViewModel(application: Application) : PhotoEditorViewModel(application)
