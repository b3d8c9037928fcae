package unnamed;

import com.dorvetor.flowerframe.ui.activities.settings.terms.TermsConditionsActivity;

/** Hilt's generated injection entry point for TermsConditionsActivity, which Hilt_TermsConditionsActivity calls through its component. */
public interface TermsConditionsActivityInjector {
    void injectTermsConditionsActivity(TermsConditionsActivity instance);
}
