/*
 * Pairs an ImmutableList built from the given keys with an int array of indices; the array
 * reference is stored as passed, so later changes by the caller show through.
 */
package unnamed;

import java.util.List;

public final class KeyIndexHolder {
    public final int[] indices;
    public final ImmutableList keys;

    public KeyIndexHolder(List list, int[] iArr) {
        this.keys = ImmutableList.B(list);
        this.indices = iArr;
    }
}
