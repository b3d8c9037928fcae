package unnamed

import android.net.Uri

/** One tile of the photo grid: a file path, or a content uri; neither means the camera tile. */
data class ImageSource(
    val path: String? = null,
    val uri: Uri? = null
)
