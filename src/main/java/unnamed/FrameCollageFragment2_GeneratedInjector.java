package unnamed;

/** Hilt's generated injection entry point for FrameCollageFragment2, which Hilt_FrameCollageFragment2 calls through its fragment component. */
public interface FrameCollageFragment2_GeneratedInjector {
    void injectFrameCollageFragment2(FrameCollageFragment2 instance);
}
