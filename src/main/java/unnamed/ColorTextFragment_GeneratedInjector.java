package unnamed;

/** Hilt's generated injection entry point for ColorTextFragment, which Hilt_ColorTextFragment calls through its fragment component. */
public interface ColorTextFragment_GeneratedInjector {
    void injectColorTextFragment(ColorTextFragment instance);
}
