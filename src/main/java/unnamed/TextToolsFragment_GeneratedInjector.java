package unnamed;

/** Hilt's generated injection entry point for TextToolsFragment, which Hilt_TextToolsFragment calls through its fragment component. */
public interface TextToolsFragment_GeneratedInjector {
    void injectTextToolsFragment(TextToolsFragment instance);
}
