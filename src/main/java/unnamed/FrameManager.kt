package unnamed

/** The frame the user picked in a frame list; the frame editor applies it (applySelectedFrame). */
class FrameManager {
    var selectedFrameId: String? = null
        private set

    fun selectFrame(frameId: String) {
        selectedFrameId = frameId
    }
}
