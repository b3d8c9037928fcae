package unnamed

import java.util.Locale

/** An entry of the language list: its shown name, icon and locale; the auto entry follows the system. */
class LanguageItem(
    var name: String?,
    val iconRes: Int,
    val locale: Locale,
    val isAuto: Boolean,
    var isSelected: Boolean,
)
