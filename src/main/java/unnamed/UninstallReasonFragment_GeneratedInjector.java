package unnamed;

/** Hilt's generated injection entry point for UninstallReasonFragment, which Hilt_UninstallReasonFragment calls through its fragment component. */
public interface UninstallReasonFragment_GeneratedInjector {
    void injectUninstallReasonFragment(UninstallReasonFragment instance);
}
