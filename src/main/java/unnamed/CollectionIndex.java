/*
 * Wraps varargs cell indexes in a fixed-size list backed by the argument array; all three methods
 * return the same result.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/** Lists of cell indexes for BaseTemplateLayout.setSelectedCells. */
public final class CollectionIndex {
    private CollectionIndex() {
    }

    public static List<Integer> of(Integer... indexes) {
        // add and remove throw UnsupportedOperationException, and an Integer[] passed directly
        // stays shared with the list.
        return Arrays.asList(indexes);
    }

    public static List<Integer> listOf(Integer... indexes) {
        return of(indexes);
    }

    public static List<Integer> asList(Integer... indexes) {
        return of(indexes);
    }
}
