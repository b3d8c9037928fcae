package unnamed;

import com.dorvetor.flowerframe.ui.activities.edit.frame.FrameActivity;

/** Hilt's generated entry point that Hilt_FrameActivity calls on the activity component. */
public interface HiltWrapper_FrameActivity_GeneratedInjector {
    void injectFrameActivity(FrameActivity instance);
}
