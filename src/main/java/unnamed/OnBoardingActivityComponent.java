package unnamed;

import com.dorvetor.flowerframe.ui.activities.onboarding.OnBoardingActivity;

/**
 * Hilt's generated injection entry point for OnBoardingActivity, which the activity component
 * implements and Hilt_OnBoardingActivity calls.
 */
public interface OnBoardingActivityComponent {
    void injectOnBoardingActivity(OnBoardingActivity onBoardingActivity);
}
