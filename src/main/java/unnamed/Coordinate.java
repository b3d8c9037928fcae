/*
 * Immutable value with a position and a margin, plus ZERO, MAX_VALUE and DEFAULT constants.
 * Equality and hashing use only the position.
 */
package unnamed;

public final class Coordinate {
    public static final Coordinate ZERO = new Coordinate(0, 0);
    public static final Coordinate MAX_VALUE = new Coordinate(Long.MAX_VALUE, 0);
    public static final Coordinate DEFAULT = ZERO;

    public final long position;
    public final long margin;

    public Coordinate(long position, long margin) {
        this.position = position;
        this.margin = 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Coordinate that = (Coordinate) o;
        return position == that.position;
    }

    @Override
    public int hashCode() {
        // Uses the low 32 bits of the position times 31, so equal positions give equal hashes, as
        // equals requires.
        int result = (int) position * 31;
        return result;
    }
}
