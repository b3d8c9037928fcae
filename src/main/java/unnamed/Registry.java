/*
 * Declares a lookup that returns a List for a string key, and registration of a StringPair entry.
 */
package unnamed;

import java.util.List;

public interface Registry {
    List lookup(String str);

    void register(StringPair pair);
}
