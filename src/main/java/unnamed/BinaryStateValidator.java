/*
 * Shared verifier that accepts only the integers 0 and 1 and rejects every other value.
 */
package unnamed;

public final class BinaryStateValidator implements IntVerifier {
  public static final IntVerifier INSTANCE = new BinaryStateValidator();

  @Override
  public final boolean isValid(int i) {
    return i == 0 || i == 1;
  }
}
