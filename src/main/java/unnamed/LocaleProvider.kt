/*
 * Language-only locales with empty country and variant, one per language the language screen can
 * offer.
 */
package unnamed

import java.util.Locale

/** The locales the language screen offers. */
object LocaleProvider {
    val german: Locale = Locale("de")
    val english: Locale = Locale("en")
    val italian: Locale = Locale("it")
    val hindi: Locale = Locale("hi")
    val japanese: Locale = Locale("ja")
    /**
     * Indonesian is built from the code "in", not "id".
     */
    val indonesian: Locale = Locale("in")
    val korean: Locale = Locale("ko")
    val portuguese: Locale = Locale("pt")
    val spanish: Locale = Locale("es")
    val chinese: Locale = Locale("zh")
    val vietnamese: Locale = Locale("vi")
    val french: Locale = Locale("fr")
}
