/*
 * Major builds a new Version of 2, 3, 10 on every call.
 */
package unnamed;

public final class VersionConstants {
    public static final VersionConstants INSTANCE = new VersionConstants();

    public static final Version Major() {
        return new Version(2, 3, 10);
    }
}
