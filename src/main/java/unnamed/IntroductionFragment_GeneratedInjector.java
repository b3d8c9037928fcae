package unnamed;

/** Hilt's generated injection entry point for IntroductionFragment, which Hilt_IntroductionFragment calls through its fragment component. */
public interface IntroductionFragment_GeneratedInjector {
    void injectIntroductionFragment(IntroductionFragment instance);
}
