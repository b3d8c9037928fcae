/*
 * Reports whether the holder's config has its enabled flag set.
 */
package unnamed;

public abstract class ConfigUtils {
    public static final boolean isConfigEnabled(ConfigHolder configHolder) {
        return configHolder.getConfig().isEnabled();
    }
}
