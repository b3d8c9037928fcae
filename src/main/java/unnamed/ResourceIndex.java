/*
 * Source of a set of string keys, plus separate lists of product strings and subscription strings.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public interface ResourceIndex {
    Set<String> getKeys();

    List<String> allProducts();

    List<String> allSubscriptions();
}
