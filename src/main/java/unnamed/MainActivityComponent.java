package unnamed;

import com.dorvetor.flowerframe.ui.activities.home.MainActivity;

/**
 * Hilt's generated injection entry point for MainActivity, which the activity component
 * implements and Hilt_MainActivity calls.
 */
public interface MainActivityComponent {
    void injectMainActivity(MainActivity mainActivity);
}
