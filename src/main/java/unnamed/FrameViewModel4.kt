package unnamed

import android.app.Application

/** View model of the frame editor (editor id 1); PhotoEditorViewModel loads its Editor row. */
class FrameViewModel4(application: Application) : PhotoEditorViewModel(application)
