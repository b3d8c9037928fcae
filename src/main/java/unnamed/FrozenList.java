/*
 * A random-access List that can be frozen, can report whether it is frozen and can return a
 * FrozenList for a given capacity.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface FrozenList extends List, RandomAccess {
    void freeze();

    boolean isFrozen();

    FrozenList withCapacity(int i);
}
