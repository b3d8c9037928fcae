package unnamed;

import com.dorvetor.flowerframe.ui.activities.edit.freestyle.FreeStyleActivity;

/** Hilt's generated entry point that Hilt_FreeStyleActivity calls on the activity component. */
public interface HiltWrapper_FreeStyleActivity_GeneratedInjector {
    void injectFreeStyleActivity(FreeStyleActivity instance);
}
