package unnamed;

/** Hilt's generated injection entry point for StickerCategoryFragment, which Hilt_StickerCategoryFragment calls through its fragment component. */
public interface StickerCategoryFragment_GeneratedInjector {
    void injectStickerCategoryFragment(StickerCategoryFragment instance);
}
