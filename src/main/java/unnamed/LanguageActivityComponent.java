package unnamed;

import com.dorvetor.flowerframe.ui.activities.language.LanguageActivity;

/** Hilt's generated entry point that Hilt_LanguageActivity calls on the activity component. */
public interface LanguageActivityComponent {
    void injectLanguageActivity(LanguageActivity instance);
}
