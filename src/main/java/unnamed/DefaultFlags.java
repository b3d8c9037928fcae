/*
 * Abstract base for Flags implementations, supplying a zero "no flags" value.
 */
package unnamed;

public abstract class DefaultFlags implements Flags {
    public static final int FLAG_NONE;

    static {
        FLAG_NONE = 0;
    }
}
