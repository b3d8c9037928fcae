package unnamed;

import com.core.ads.BaseAdmobApplication;

/** Hilt's members injector of BaseAdmobApplication's field. */
public final class BaseApplicationInjector {
    public static void injectEventLogger(BaseAdmobApplication instance, EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }
}
