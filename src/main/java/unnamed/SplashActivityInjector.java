package unnamed;

import com.dorvetor.flowerframe.ui.activities.splash.SplashActivity;

/**
 * Hilt's generated pieces for SplashActivity: the activity component's injection entry point that
 * Hilt_SplashActivity calls, and the field injector that the component uses.
 */
public interface SplashActivityInjector {
    void injectSplashActivity(SplashActivity instance);

    static void injectConfigRepository(SplashActivity instance, ConfigRepositoryImpl configRepository) {
        instance.configRepository = configRepository;
    }
}
