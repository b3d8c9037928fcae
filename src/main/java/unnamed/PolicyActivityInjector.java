package unnamed;

import com.dorvetor.flowerframe.ui.activities.settings.policy.PolicyActivity;

/** Hilt's generated injection entry point for PolicyActivity, which Hilt_PolicyActivity calls through its component. */
public interface PolicyActivityInjector {
    void injectPolicyActivity(PolicyActivity instance);
}
