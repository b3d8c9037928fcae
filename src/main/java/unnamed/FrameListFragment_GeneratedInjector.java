package unnamed;

/** Hilt's generated injection entry point for FrameListFragment, which Hilt_FrameListFragment calls through its fragment component. */
public interface FrameListFragment_GeneratedInjector {
    void injectFrameListFragment(FrameListFragment instance);
}
