package unnamed

/**
 * A folder of photos in the media store (its bucket), or the entry that opens Google Photos. The
 * album with an empty id holds every photo (the recent ones first).
 */
data class Album(
    val id: String,
    val name: String,
    val isGooglePhotos: Boolean = false,
    var cover: String? = null,
    var count: Int = 0,
)
