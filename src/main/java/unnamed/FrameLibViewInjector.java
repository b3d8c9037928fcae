package unnamed;

import com.dorvetor.flowerframe.ui.customview.frame.FrameLibView;

/**
 * Hilt's generated pieces for FrameLibView: the view component's injection entry point that
 * Hilt_FrameLibView calls, and the field injector that the component uses.
 */
public interface FrameLibViewInjector {
    void injectFrameLibView(FrameLibView instance);

    static void injectUserPreferences(FrameLibView instance, AppPreferences userPreferences) {
        instance.userPreferences = userPreferences;
    }
}
