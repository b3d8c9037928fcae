package unnamed;

import com.dorvetor.flowerframe.ui.activities.slideshow.SlideShowActivity;

/** Hilt's generated entry point that Hilt_SlideShowActivity calls on the activity component. */
public interface SlideShowActivityInjector {
    void injectSlideShowActivity(SlideShowActivity slideShowActivity);
}
