package unnamed;

import com.dorvetor.flowerframe.ui.customview.ButtonDownload;

/**
 * Hilt's generated pieces for ButtonDownload: the view component's injection entry point that
 * Hilt_ButtonDownload calls, and the field injector that the component uses.
 */
public interface ButtonDownloadInjector {
    void injectButtonDownload(ButtonDownload buttonDownload);

    static void injectUserPreferences(ButtonDownload instance, AppPreferences userPreferences) {
        instance.userPreferences = userPreferences;
    }
}
