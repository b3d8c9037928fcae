package unnamed

object NumberUtils {
    /** The digits of [text] in order, e.g. "template_svg/thumb/grid_4_a.png" gives "4". */
    fun extractDigits(text: String): String = text.filter { it.isDigit() }
}
