package unnamed;

/** Hilt's generated injection entry point for TextStyleFragment, which Hilt_TextStyleFragment calls through its fragment component. */
public interface TextStyleFragment_GeneratedInjector {
    void injectTextStyleFragment(TextStyleFragment instance);
}
