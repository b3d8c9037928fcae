package unnamed;

/** Hilt's key-module factory: com.dorvetor.flowerframe.ui.activities.onboarding.OnBoardingViewModel is a Hilt view model. */
public final class OnBoardingViewModelKeyFactory {
    public static boolean provide() {
        return true;
    }
}
