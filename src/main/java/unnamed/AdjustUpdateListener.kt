package unnamed

/** Told when an adjustment has changed (a seek-bar drag ended, or a reset). */
fun interface AdjustUpdateListener {
    fun onAdjustUpdated()
}
