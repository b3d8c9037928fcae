/*
 * Supplies the Context held by a ContextModule in three ways: the static provideContext, the
 * instance getter getContext, and the generic get(). Each one reads the module again and passes
 * the result through ProvisionChecks.checkNotNull before returning it.
 */
package unnamed;

import android.content.Context;

public final class ContextFactory implements ValueSupplier {
    public final ContextModule module;

    public ContextFactory(ContextModule module) {
        this.module = module;
    }

    public static ContextFactory create(ContextModule module) {
        return new ContextFactory(module);
    }

    public static Context provideContext(ContextModule module) {
        Context context = module.getContext();
        ProvisionChecks.checkNotNull(context);
        return context;
    }

    public final Context getContext() {
        return provideContext(this.module);
    }

    @Override
    public final Object get() {
        return provideContext(this.module);
    }
}
