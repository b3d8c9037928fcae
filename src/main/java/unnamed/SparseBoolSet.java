/*
 * Wraps a SparseBooleanArray of int keys. isSet returns false for any absent key, as
 * SparseBooleanArray.get does by default. keyAt passes the index and size to nrf.m before
 * delegating. equals and hashCode pass straight to the wrapped array.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class SparseBoolSet {
    public final SparseBooleanArray flags;

    /**
     * The byte array is never stored or read.
     */
    public SparseBoolSet(SparseBooleanArray flags, byte[] marker) {
        this.flags = flags;
    }

    public final boolean isSet(int key) {
        return this.flags.get(key);
    }

    public final int size() {
        return this.flags.size();
    }

    public final int keyAt(int index) {
        SparseBooleanArray sparseBooleanArray = this.flags;
        nrf.m(index, sparseBooleanArray.size(), "index");
        return sparseBooleanArray.keyAt(index);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SparseBoolSet)) {
            return false;
        }
        return this.flags.equals(((SparseBoolSet) object).flags);
    }

    @Override
    public final int hashCode() {
        return this.flags.hashCode();
    }
}
