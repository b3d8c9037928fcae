package unnamed;

/** Hilt's generated injection entry point for UninstallConfirmFragment, which Hilt_UninstallConfirmFragment calls through its fragment component. */
public interface UninstallConfirmFragment_GeneratedInjector {
    void injectUninstallConfirmFragment(UninstallConfirmFragment instance);
}
