/*
 * Shared check that accepts only the integers 0 through 4 and rejects every other value, including
 * negatives.
 */
package unnamed;

public final class EnumRangeVerifier implements RangeVerifier {

    public static final RangeVerifier INSTANCE = new EnumRangeVerifier();

    @Override
    public final boolean isValid(int value) {
        return value == 0 || value == 1 || value == 2 || value == 3 || value == 4;
    }
}
