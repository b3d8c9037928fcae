/*
 * Reports support unconditionally: provide returns true without checking anything.
 */
package unnamed;

public abstract class FeatureSupport {
    public static boolean provide() {
        return true;
    }
}
