/*
 * mc3.a subtype carrying one immutable string set at construction.
 */
package unnamed;

public final class NamedText extends mc3.a {
    public NamedText(String string) {
        text = string;
    }

    public final String getText() {
        return text;
    }

    public final String text;
}
