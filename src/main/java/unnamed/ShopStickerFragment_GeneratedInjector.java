package unnamed;

/** Hilt's generated injection entry point for ShopStickerFragment, which Hilt_ShopStickerFragment calls through its fragment component. */
public interface ShopStickerFragment_GeneratedInjector {
    void injectShopStickerFragment(ShopStickerFragment instance);
}
