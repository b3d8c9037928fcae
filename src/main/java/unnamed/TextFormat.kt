package unnamed

/** The case a text sticker's text is shown in. */
enum class TextFormat { NONE, UPPER_CASE, LOWER_CASE, CAPITAL_FIRST_LETTER }
