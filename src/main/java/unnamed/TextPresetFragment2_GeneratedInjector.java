package unnamed;

/** Hilt's generated injection entry point for TextPresetFragment2, which Hilt_TextPresetFragment2 calls through its fragment component. */
public interface TextPresetFragment2_GeneratedInjector {
    void injectTextPresetFragment2(TextPresetFragment2 instance);
}
