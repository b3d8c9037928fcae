package unnamed;

/** Hilt's generated injection entry point for TextPresetFragment, which Hilt_TextPresetFragment calls through its fragment component. */
public interface TextPresetFragment_GeneratedInjector {
    void injectTextPresetFragment(TextPresetFragment instance);
}
