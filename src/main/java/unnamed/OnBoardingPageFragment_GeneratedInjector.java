package unnamed;

/** Hilt's generated injection entry point for OnBoardingPageFragment, which Hilt_OnBoardingPageFragment calls through its fragment component. */
public interface OnBoardingPageFragment_GeneratedInjector {
    void injectOnBoardingPageFragment(OnBoardingPageFragment instance);
}
