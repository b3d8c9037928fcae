package unnamed;

import com.dorvetor.flowerframe.ui.activities.uninstall.UninstallActivityHost;

/** Hilt's generated injection entry point for UninstallActivityHost, which Hilt_UninstallActivityHost calls through its component. */
public interface UninstallActivityInjector {
    void injectUninstallActivityHost(UninstallActivityHost instance);
}
