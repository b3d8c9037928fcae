/*
 * Static setters that each write one dependency directly into a MyApplication field.
 */
package unnamed;

import com.dorvetor.flowerframe.application.MyApplication;

/** Hilt's members injector of MyApplication's fields. */
public final class MyApplicationInjector {
    public static void injectUserPreferences(MyApplication instance, AppPreferences userPreferences) {
        // The preferences argument is stored in the field named appPreferences.
        instance.appPreferences = userPreferences;
    }

    public static void injectBillingService(MyApplication instance, BillingManager billingService) {
        instance.billingService = billingService;
    }

    public static void injectLocalRepository(MyApplication instance, LocalRepository localRepository) {
        instance.localRepository = localRepository;
    }
}
