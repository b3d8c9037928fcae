package unnamed

/** One entry of the brush list: its kind, its thumbnail (and stamp) path, and whether it needs an ad. */
data class BrushItem(
    val type: BrushType,
    val path: String,
    val specialIds: List<String>,
    val isAdNeeded: Boolean,
)
