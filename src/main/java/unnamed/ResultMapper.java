/*
 * Declares five operations: merging values, converting a value to a MapResult or a Map, unwrapping
 * it, and comparing two selections in a given direction.
 */
package unnamed;

import java.util.Map;

public interface ResultMapper {
    abstract Object merge(Object from, Object into);

    abstract MapResultHolder.MapResult toResult(Object value);

    abstract Map toMap(Object value);

    abstract Object unwrap(Object value);

    abstract int compare(int direction, Object selection1, Object selection2);
}
