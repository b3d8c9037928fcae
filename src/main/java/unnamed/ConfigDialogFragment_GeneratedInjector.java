package unnamed;

/** Hilt's generated injection entry point for ConfigDialogFragment, which Hilt_ConfigDialogFragment calls through its fragment component. */
public interface ConfigDialogFragment_GeneratedInjector {
    void injectConfigDialogFragment(ConfigDialogFragment instance);
}
