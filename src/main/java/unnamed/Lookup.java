/*
 * Single-method interface mapping a string key to a LookupResult.
 */
package unnamed;

public interface Lookup {
    LookupResult lookup(String string);
}
