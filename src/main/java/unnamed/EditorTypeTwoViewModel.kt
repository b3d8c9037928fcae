package unnamed

import android.app.Application

/** View model of the free style (editor id 2); PhotoEditorViewModel loads its Editor row. */
class EditorTypeTwoViewModel(application: Application) : PhotoEditorViewModel(application)
