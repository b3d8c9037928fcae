package unnamed;

import com.dorvetor.flowerframe.ui.activities.settings.qa.QAActivity;

/** Hilt's generated injection entry point for QAActivity, which Hilt_QAActivity calls through its component. */
public interface QAActivityInjector {
    void injectQAActivity(QAActivity instance);
}
