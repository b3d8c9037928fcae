package unnamed;

/** Hilt's lazy class key of com.dorvetor.flowerframe.ui.activities.onboarding.OnBoardingViewModel in the activity's view-model key set. */
public final class OnBoardingViewModelProvideKey {
    public static String NAME = "com.dorvetor.flowerframe.ui.activities.onboarding.OnBoardingViewModel";
}
