package unnamed;

import com.dorvetor.flowerframe.ui.activities.settings.SettingsActivity;

/** Hilt's generated injection entry point for SettingsActivity, which Hilt_SettingsActivity calls through its component. */
public interface SettingsActivityComponent {
    void injectSettingsActivity(SettingsActivity instance);
}
