/*
 * Holds integer identifiers for named attributes as static constants. Most are compile-time
 * constants, but three are assigned in the static initializer instead, so they are not constant
 * expressions and code reading them loads the field.
 */
package unnamed;

public abstract class AttrIds
{

    public static final int alpha;
    public static final int font = 2130903745;
    public static final int fontProviderAuthority = 2130903747;
    public static final int fontProviderCerts = 2130903748;
    public static final int fontProviderFallbackQuery = 2130903749;
    public static final int fontProviderFetchStrategy = 2130903750;
    public static final int fontProviderFetchTimeout = 2130903751;
    public static final int fontProviderPackage = 2130903752;
    public static final int fontProviderQuery = 2130903753;
    public static final int fontProviderSystemFontFamily = 2130903754;
    public static final int fontStyle = 2130903755;
    public static final int fontVariationSettings = 2130903756;
    public static final int fontWeight = 2130903757;
    public static final int lStar;
    public static final int nestedScrollViewStyle;
    public static final int queryPatterns = 2130904369;
    public static final int shortcutMatchRequired = 2130904467;
    public static final int ttcIndex = 2130904876;

    /**
     * Because alpha, lStar and nestedScrollViewStyle are set here rather than at declaration,
     * callers cannot inline them and read them after class initialization.
     */
    static
    {
        alpha = 2130903101;
        lStar = 2130903905;
        nestedScrollViewStyle = 2130904225;
    }
}
