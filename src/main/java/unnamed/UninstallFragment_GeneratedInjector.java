package unnamed;

/** Hilt's generated injection entry point for UninstallFragment, which Hilt_UninstallFragment calls through its fragment component. */
public interface UninstallFragment_GeneratedInjector {
    void injectUninstallFragment(UninstallFragment instance);
}
