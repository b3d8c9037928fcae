package unnamed;

/** Hilt's generated injection entry point for ShopFontFragment, which Hilt_ShopFontFragment calls through its fragment component. */
public interface ShopFontFragment_GeneratedInjector {
    void injectShopFontFragment(ShopFontFragment instance);
}
