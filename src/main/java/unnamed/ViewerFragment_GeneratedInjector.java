package unnamed;

/** Hilt's generated injection entry point for ViewerFragment, which Hilt_ViewerFragment calls through its fragment component. */
public interface ViewerFragment_GeneratedInjector {
    void injectViewerFragment(ViewerFragment instance);
}
