/*
 * Gets the TabAdCache from the module's provider method and fails fast if that method returns
 * null.
 */
package unnamed;

import android.content.Context;

/** Dagger's factory for TabAdCache from ServiceModule.provideTabAdCache. */
public final class TabAdCacheFactory {
    public static TabAdCache provide(ServiceModule module, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTabAdCache(context));
    }
}
