package unnamed

import androidx.annotation.StringRes

/** A page of the text style list; a lockable one is disabled while the sticker is a preset. */
data class StyleItem(
    @StringRes val titleRes: Int,
    var isSelected: Boolean = false,
    val isLockable: Boolean = false,
)
