package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A control of the text editor's bar (0 keyboard, 1 font, 2 style, 3 preset, 4 add); hasPage: it shows a page of the pager. */
data class TextControlItem(
    val id: Int,
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    var isSelected: Boolean = false,
    val hasPage: Boolean = true,
)
