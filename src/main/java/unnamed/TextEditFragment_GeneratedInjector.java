package unnamed;

/** Hilt's generated injection entry point for TextEditFragment, which its base HiltBindingFragment calls through its fragment component. */
public interface TextEditFragment_GeneratedInjector {
    void injectTextEditFragment(TextEditFragment instance);
}
