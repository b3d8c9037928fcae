/*
 * Builds a new Engine on every get() call from three providers: the renderer and data source come
 * from their providers' get(), while the context is read with getContext() after casting the third
 * provider to ContextProvider.
 */
package unnamed;

import android.content.Context;

public final class EngineProvider implements InstanceProvider {
    public final InstanceProvider rendererProvider;
    public final InstanceProvider dataSourceProvider;
    public final InstanceProvider contextProvider;

    public EngineProvider(InstanceProvider rendererProvider, InstanceProvider dataSourceProvider, InstanceProvider contextProvider) {
        this.rendererProvider = rendererProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Object renderer = this.rendererProvider.get();
        // The casts throw ClassCastException if a provider supplies an object of another type.
        EngineDataSource dataSource = (EngineDataSource) this.dataSourceProvider.get();
        // The context provider hands out its context directly
        Context context = ((ContextProvider) this.contextProvider).getContext();
        return new Engine((EngineRenderer) renderer, dataSource, context);
    }
}
