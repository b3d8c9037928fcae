package unnamed;

/** Hilt's lazy class key of com.dorvetor.flowerframe.ui.activities.onboarding.OnBoardingViewModel in the view-model component's provider map. */
public final class OnBoardingViewModelBindsKey {
    public static String NAME = "com.dorvetor.flowerframe.ui.activities.onboarding.OnBoardingViewModel";
}
