/*
 * Keeps a map of providers in its base class and builds a new snapshot map on every b() call; the
 * constructor ignores mapHolder.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class ResolvedMap extends bah {
    static {
        gah.a(Collections.EMPTY_MAP);
    }

    public static iah withCapacity(int size) {
        return new iah(size, null);
    }

    public ResolvedMap(Map members, hah mapHolder) {
        super(members);
    }

    // Resolves every provider in the map to its current value
    @Override
    public final Map b() {
        tah supplier;
        Map output = cah.c(a().size());
        for (Map.Entry entry : (Set<Map.Entry>) a().entrySet()) {
            supplier = (tah) entry.getValue();
            output.put(entry.getKey(), supplier.b());
        }
        // The snapshot is wrapped read-only so callers cannot change it; a later b() call reads
        // the providers again.
        return Collections.unmodifiableMap(output);
    }
}
