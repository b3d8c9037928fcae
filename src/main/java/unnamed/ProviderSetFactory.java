/*
 * Provider whose get() builds a Set from a freshly supplied SetSource and SetDefaults.value()
 * through SetModule.provideSet. It passes the set to ProvidedValues.checkNotNull and then returns
 * it.
 */
package unnamed;

import java.util.Set;

public final class ProviderSetFactory implements ExecutorProvider {
    public final ExecutorSupplier provider;

    public static ProviderSetFactory create(SetModule module, ExecutorSupplier executorSupplier, ExecutorSupplier executorSupplier2) {
        return new ProviderSetFactory(module, executorSupplier, executorSupplier2);
    }

    @Override
    public final Object get() {
        Set set = SetModule.provideSet((SetSource) this.provider.get(), SetDefaults.value());
        ProvidedValues.checkNotNull(set);
        return set;
    }

    public ProviderSetFactory(SetModule module, ExecutorSupplier executorSupplier, ExecutorSupplier executorSupplier2) {
        this.provider = executorSupplier;
    }
}
