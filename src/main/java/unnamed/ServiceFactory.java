/*
 * Builds a new ConfiguredService on every call to get, asking three suppliers afresh each time for
 * the Context, the Set and the ViewSettings. The of method is a static factory that does the same
 * as the constructor.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public final class ServiceFactory implements ExecutorProvider {

    public final ExecutorSupplier contextSupplier;

    public final ExecutorSupplier setSupplier;

    public final ExecutorSupplier configSupplier;

    public ServiceFactory(ExecutorSupplier contextSupplier, ExecutorSupplier setSupplier, ExecutorSupplier configSupplier) {
        this.contextSupplier = contextSupplier;
        this.setSupplier = setSupplier;
        this.configSupplier = configSupplier;
    }

    public static ServiceFactory of(ExecutorSupplier contextSupplier, ExecutorSupplier setSupplier, ExecutorSupplier configSupplier) {
        return new ServiceFactory(contextSupplier, setSupplier, configSupplier);
    }

    @Override
    public final Object get() {
        Context context = (Context) contextSupplier.get();
        // The casts require setSupplier to be a SetSupplier and configSupplier to be a
        // ViewSettingsProvider; any other type throws ClassCastException.
        Set set = ((SetSupplier) setSupplier).get();
        ViewSettings viewSettings = ((ViewSettingsProvider) configSupplier).provideViewSettings();
        return new ConfiguredService(context, set, viewSettings);
    }
}
