/*
 * Wraps an int whose 32 bits are read as an unsigned value. Ordering goes through
 * UnsignedComparisons, toString prints the unsigned number, and equals and hashCode use the raw
 * bits.
 */
package unnamed;

public final class UnsignedInt implements Comparable {
    public static final Companion Companion = new Companion(null);
    public final int value;

    public UnsignedInt(int i) {
        this.value = i;
    }

    public static final UnsignedInt of(int i) {
        return new UnsignedInt(i);
    }

    /**
     * Returns its argument unchanged, because the bits already are the unsigned value.
     */
    public static int asUnsigned(int i) {
        return i;
    }

    @Override
    public int compareTo(Object obj) {
        int other = ((UnsignedInt) obj).unboxImpl();
        // Both sides are compared as raw bits through UnsignedComparisons.
        return UnsignedComparisons.compare(unboxImpl(), other);
    }

    @Override
    public boolean equals(Object obj) {
        return equalsImpl(this.value, obj);
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.value);
    }

    @Override
    public String toString() {
        return toStringImpl(this.value);
    }

    /**
     * Equal only to another UnsignedInt holding identical bits.
     */
    public static boolean equalsImpl(int i, Object obj) {
        if (!(obj instanceof UnsignedInt)) {
            return false;
        }
        if (i == ((UnsignedInt) obj).unboxImpl()) {
            return true;
        }
        return false;
    }

    public static int hashCodeImpl(int i) {
        return Integer.hashCode(i);
    }

    // Widens the bits to a long so the value prints as an unsigned 32-bit number.
    public static String toStringImpl(int i) {
        // For -1 the widened long has all 64 bits set; the mask keeps the low 32, so the string is
        // 4294967295.
        return String.valueOf(((long) i) & 4294967295L);
    }

    public final int unboxImpl() {
        return this.value;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
