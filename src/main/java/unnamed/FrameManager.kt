package unnamed

import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.api.model.frames.Frames

/**
 * The frame the user picked last in a frame library, which the frame editors open: the library
 * selects it by id, the editor reads the stored frame back.
 */
class FrameManager {
    var selectedFrameId: String? = null
        private set

    fun selectFrame(frameId: String) {
        selectedFrameId = frameId
    }

    /** The selected frame as stored, or null when none is selected or it is gone. */
    suspend fun getSelectedFrame(): Frames? =
        selectedFrameId?.let { FrameDatabase.getInstance().framesDao().findFrameById(it) }
}
