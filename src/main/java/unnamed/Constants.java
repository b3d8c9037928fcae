/*
 * Holds one int constant, DEFAULT, which is set to 0 in a static initializer.
 */
package unnamed;

public abstract class Constants {
  public static final int DEFAULT;

  static {
    DEFAULT = 0;
  }
}
