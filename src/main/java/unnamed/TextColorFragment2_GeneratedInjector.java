package unnamed;

/** Hilt's generated injection entry point for TextColorFragment2, which HiltBaseFragment (its Hilt base) calls through its fragment component. */
public interface TextColorFragment2_GeneratedInjector {
    void injectTextColorFragment2(TextColorFragment2 instance);
}
