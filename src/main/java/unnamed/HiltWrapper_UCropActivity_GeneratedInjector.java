package unnamed;

import com.dorvetor.flowerframe.ui.activities.crop.UCropActivity;

/** Hilt's generated entry point that Hilt_UCropActivity calls on the activity component. */
public interface HiltWrapper_UCropActivity_GeneratedInjector {
    void injectUCropActivity(UCropActivity uCropActivity);
}
