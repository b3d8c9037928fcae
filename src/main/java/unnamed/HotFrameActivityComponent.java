package unnamed;

import com.dorvetor.flowerframe.ui.activities.hotframe.HotFrameActivity;

/** Hilt's generated entry point that Hilt_HotFrameActivity calls on the activity component. */
public interface HotFrameActivityComponent {
    void injectHotFrameActivity(HotFrameActivity instance);
}
