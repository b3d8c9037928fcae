package unnamed;

/** Hilt's generated injection entry point for FrameCollageFragment, which Hilt_FrameCollageFragment calls through its fragment component. */
public interface FrameCollageFragment_GeneratedInjector {
    void injectFrameCollageFragment(FrameCollageFragment instance);
}
