package unnamed;

/** Hilt's generated injection entry point for TextFormatFragment, which Hilt_TextFormatFragment calls through its fragment component. */
public interface TextFormatFragment_GeneratedInjector {
    void injectTextFormatFragment(TextFormatFragment instance);
}
