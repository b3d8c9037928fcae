package unnamed;

/** Hilt's generated injection entry point for CollageDetailFragment, which Hilt_CollageDetailFragment calls through its fragment component. */
public interface CollageDetailFragment_GeneratedInjector {
    void injectCollageDetailFragment(CollageDetailFragment instance);
}
