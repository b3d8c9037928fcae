package unnamed;

/** Hilt's generated injection entry point for BannerAdFragment, which Hilt_BannerAdFragment calls through its fragment component. */
public interface BannerAdFragment_GeneratedInjector {
    void injectBannerAdFragment(BannerAdFragment instance);
}
