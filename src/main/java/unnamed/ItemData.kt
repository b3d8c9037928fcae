package unnamed

/** A file to download with retries: id is its address, presetText the name it is kept under. */
data class ItemData(val id: String, val presetText: String)
