package unnamed;

/** Hilt's generated injection entry point for ShopPatternFragment, which Hilt_ShopPatternFragment calls through its fragment component. */
public interface ShopPatternFragment_GeneratedInjector {
    void injectShopPatternFragment(ShopPatternFragment instance);
}
