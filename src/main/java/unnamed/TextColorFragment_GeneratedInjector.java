package unnamed;

/** Hilt's generated injection entry point for TextColorFragment, which Hilt_TextColorFragment calls through its fragment component. */
public interface TextColorFragment_GeneratedInjector {
    void injectTextColorFragment(TextColorFragment instance);
}
