/*
 * Loading the class runs nsf.a(na9.x); instances keep no state.
 */
package unnamed;

public final class SettingsHolder implements x0b {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        nsf.a(na9.x);
    }

    public SettingsHolder(boolean enabled) {
    }
}
