/*
 * Declares one accessor that returns an item's name as LocalizedText.
 */
package unnamed;

public interface NamedItem {
    abstract LocalizedText getName();
}
