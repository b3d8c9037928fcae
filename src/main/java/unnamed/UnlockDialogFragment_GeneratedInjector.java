package unnamed;

/** Hilt's generated injection entry point for UnlockDialogFragment, which Hilt_UnlockDialogFragment calls through its fragment component. */
public interface UnlockDialogFragment_GeneratedInjector {
    void injectUnlockDialogFragment(UnlockDialogFragment instance);
}
