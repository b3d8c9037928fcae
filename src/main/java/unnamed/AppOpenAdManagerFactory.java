/*
 * Calls the module's provider and throws a NullPointerException if it returns null, so callers
 * always get a manager.
 */
package unnamed;

import android.app.Application;

/** Dagger's factory for AppOpenAdManager from ServiceModule.provideAppOpenAdManager. */
public final class AppOpenAdManagerFactory {
    public static AppOpenAdManager provide(ServiceModule module, Application application) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAppOpenAdManager(application));
    }
}
