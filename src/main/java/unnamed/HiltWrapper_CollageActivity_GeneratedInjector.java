package unnamed;

import com.dorvetor.flowerframe.ui.activities.edit.collage.CollageActivity;

/** Hilt's generated entry point that Hilt_CollageActivity calls on the activity component. */
public interface HiltWrapper_CollageActivity_GeneratedInjector {
    void injectCollageActivity(CollageActivity instance);
}
