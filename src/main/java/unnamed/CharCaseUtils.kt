package unnamed

object CharCaseUtils {
    fun Char.toTitleCaseChar(): String {
        val upper = this.toString().uppercase()
        // Multi-char upper cases are title-cased, e.g. 'ß' gives "SS", which becomes "Ss".
        if (upper.length > 1) {
            // This character is returned in its upper-case form as is
            if (this == '\u0149') {
                return upper
            }
            return upper[0] + upper.substring(1).lowercase()
        }
        return Character.toTitleCase(this).toString()
    }
}
