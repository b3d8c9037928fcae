package unnamed

import android.graphics.Bitmap
import android.util.Size
import java.io.File

/** A chosen frame collage: its part images and, once decoded, each part's bitmap and size. */
data class FrameCollageSelection(
    val id: String,
    val name: String,
    val thumb: String,
    val category: String,
    val pathList: List<File>,
    val framePaths: List<FramePath> = emptyList()
)

/** One decoded part of a frame collage; textureSize is the file's own size. */
data class FramePath(val framePath: File, val bitmap: Bitmap?, val textureSize: Size)
