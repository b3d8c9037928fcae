package unnamed;

/** Hilt's generated injection entry point for FontFragment, which Hilt_FontFragment calls through its fragment component. */
public interface FontFragment_GeneratedInjector {
    void injectFontFragment(FontFragment instance);
}
