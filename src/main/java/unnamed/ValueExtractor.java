/*
 * Null-tolerant accessor that returns a TextSource's text, or null when the source itself is null.
 */
package unnamed;

public abstract class ValueExtractor
{
    public static final String extractText(final TextSource source) {
        if (source != null) {
            return source.getText();
        }
        return null;
    }
}
