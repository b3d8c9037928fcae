package unnamed;

import com.dorvetor.flowerframe.ui.customview.collage.PatternLibView;

/**
 * Hilt's generated pieces for PatternLibView: the view component's injection entry point that
 * Hilt_PatternLibView calls, and the field injector that the component uses.
 */
public interface PatternLibViewInjector {
    void injectPatternLibView(PatternLibView instance);

    static void injectUserPreferences(PatternLibView instance, AppPreferences userPreferences) {
        instance.userPreferences = userPreferences;
    }
}
