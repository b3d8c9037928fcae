/*
 * Declares a single test, matches, that answers true or false for any given object.
 */
package unnamed;

public interface ObjectFilter {
    boolean matches(Object obj);
}
