package unnamed

import android.graphics.Bitmap

/** A filtered picture: which photo (index, originPath), its source and the rendered result. */
data class FilterResult(
    val index: Int = -1,
    val originPath: String = "",
    val sourceBitmap: Bitmap? = null,
    var resultBitmap: Bitmap? = null
)
