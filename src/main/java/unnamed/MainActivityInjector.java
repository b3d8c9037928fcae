package unnamed;

import com.dorvetor.flowerframe.ui.activities.home.MainActivity;

/** Hilt's members injector of MainActivity's own field. */
public final class MainActivityInjector {
    public static void injectAppOpenAdManager(MainActivity instance, AppOpenAdManager appOpenAdManager) {
        instance.appOpenAdManager = appOpenAdManager;
    }
}
