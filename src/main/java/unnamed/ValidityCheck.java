/*
 * Accepts exactly the status codes 0 to 3; any other int, negatives included, is invalid.
 */
package unnamed;

public final class ValidityCheck implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new ValidityCheck();

    @Override
    public final boolean isValidStatus(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3;
    }
}
