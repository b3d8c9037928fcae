/*
 * Holds the capability key "KotlinTypeRefiner" and a helper that maps each type through
 * refiner.refineType, keeping the input order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TypeRefinerKt {
    public static final CapabilityKey refinerName = new CapabilityKey("KotlinTypeRefiner");

    public static final CapabilityKey getRefinerName() {
        return refinerName;
    }

    public static final List refineTypes(KotlinTypeRefiner refiner, Iterable types) {
        Intrinsics.checkNotNullParameter(refiner, "<this>");
        Intrinsics.checkNotNullParameter(types, "types");
        // Initial capacity is the collection's size, or 10 when the iterable is not a Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(types, 10));
        Iterator it = types.iterator();
        while (it.hasNext()) {
            // Each element is cast to KotlinType, so any other element fails with
            // ClassCastException.
            arrayList.add(refiner.refineType((KotlinType) it.next()));
        }
        return arrayList;
    }
}
