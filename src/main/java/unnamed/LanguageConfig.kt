package unnamed

/** Language settings the views read: the languages that write the percent sign before the number. */
object LanguageConfig {
    val percentFirstLanguages: List<String> = listOf("tr", "eu")
}
