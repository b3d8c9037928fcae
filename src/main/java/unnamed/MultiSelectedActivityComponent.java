package unnamed;

import com.dorvetor.flowerframe.ui.activities.selected.MultiSelectedActivity;

/** Hilt's generated entry point that Hilt_MultiSelectedActivity calls on the activity component. */
public interface MultiSelectedActivityComponent {
    void injectMultiSelectedActivity(MultiSelectedActivity instance);
}
