/*
 * Concatenates an ordered array of child segments and indexes them by position, by key, and by
 * where each child starts in two separate running counts, primary and secondary. The main
 * constructor walks the children once. For each child it records the child's starting offset in
 * both counts and maps its key to its position, then it sums the totals. Index lookups go through
 * ArraySearch.floorIndex over the offset arrays. withOrder builds a new index whose children wrap
 * the current ones and which keeps the same keys.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ShapeIndex extends ConcatenatedSegment {

    public static final int ZERO = 0;
    public final Segment[] entries;
    public final int[] secondaryOffsets;
    public final int[] primaryOffsets;
    public final Object[] keys;
    public final HashMap indexByKey;
    public final int primaryCount;
    public final int secondaryCount;

    public ShapeIndex(final Collection entries, final SegmentOrder shape) {
        // Both helpers iterate the same collection, so entry i and key i come from the same
        // SegmentHolder as long as its iteration order is stable.
        this(entriesOf(entries), keysOf(entries), shape);
    }

    @Override
    public final int getPrimaryCount() {
        return this.primaryCount;
    }

    @Override
    public final int getSecondaryCount() {
        return this.secondaryCount;
    }

    @Override
    public final int childIndexBySecondaryIndex(final int n) {
        final int[] array = secondaryOffsets;
        return ArraySearch.floorIndex(array, n + 1, false, false);
    }

    @Override
    public final int childIndexByPrimaryIndex(final int n) {
        final int[] array = primaryOffsets;
        return ArraySearch.floorIndex(array, n + 1, false, false);
    }

    @Override
    public final int childIndexByKey(final Object key) {
        final Integer n = (Integer) indexByKey.get(key);
        if (n == null) {
            // Unknown keys yield -1. With duplicate keys the map holds the last position, since
            // the constructor overwrites earlier mappings.
            return -1;
        }
        return n;
    }

    @Override
    public final Segment getChild(final int n) {
        return this.entries[n];
    }

    @Override
    public final int secondaryOffsetOf(final int n) {
        return this.secondaryOffsets[n];
    }

    @Override
    public final int primaryOffsetOf(final int n) {
        return this.primaryOffsets[n];
    }

    @Override
    public final Object getChildKey(final int n) {
        return this.keys[n];
    }

    private static Segment[] entriesOf(final Collection collection) {
        final Segment[] array = new Segment[collection.size()];
        final Iterator iterator = collection.iterator();
        int n = 0;
        while (iterator.hasNext()) {
            array[n] = ((SegmentHolder) iterator.next()).getSegment();
            ++n;
        }
        return array;
    }

    private static Object[] keysOf(final Collection collection) {
        final Object[] array = new Object[collection.size()];
        final Iterator iterator = collection.iterator();
        int n = 0;
        while (iterator.hasNext()) {
            array[n] = ((SegmentHolder) iterator.next()).getKey();
            ++n;
        }
        return array;
    }

    public final List getEntryList() {
        // The list is a fixed-size view backed by the entries array: set writes through, while add
        // or remove throws UnsupportedOperationException.
        return Arrays.asList(this.entries);
    }

    public final ShapeIndex withOrder(final SegmentOrder order) {
        final Segment[] wrapped = new Segment[this.entries.length];
        for (int i = 0; i < this.entries.length; ++i) {
            // Each wrapper receives this index together with the original child.
            wrapped[i] = new WrappedSegment(this, this.entries[i]);
        }
        // The keys array is shared with the new index, not copied.
        return new ShapeIndex(wrapped, this.keys, order);
    }

    public ShapeIndex(final Segment[] array, final Object[] array2, final SegmentOrder underlying) {
        super(false, underlying);
        this.entries = array;
        this.secondaryOffsets = new int[array.length];
        this.primaryOffsets = new int[array.length];
        this.keys = array2;
        this.indexByKey = new HashMap();
        // n and n2 are the running secondary and primary totals. n3 and n4 always advance
        // together, so storing into entries puts each child back into its own slot.
        int n = 0;
        int n2 = 0;
        int n3 = 0;
        int n4 = 0;
        // Records each entry's running offsets and sums the totals.
        while (true) {
            final Segment[] entries = this.entries;
            if (n4 >= entries.length) {
                break;
            }
            final Segment entry = entries[n4];
            this.entries[n3] = entry;
            // Offsets are stored before adding the child's own count, so each slot holds the sum
            // over earlier children. For primary counts 3, 0 and 2, primaryOffsets becomes 0, 3, 3
            // and primaryCount is 5.
            this.primaryOffsets[n3] = n2;
            this.secondaryOffsets[n3] = n;
            n2 += entry.getPrimaryCount();
            n += this.entries[n3].getSecondaryCount();
            // A key array shorter than the entries throws ArrayIndexOutOfBoundsException here,
            // after the earlier keys are already mapped.
            this.indexByKey.put(array2[n3], n3);
            ++n4;
            ++n3;
        }
        this.primaryCount = n2;
        this.secondaryCount = n;
    }
}
