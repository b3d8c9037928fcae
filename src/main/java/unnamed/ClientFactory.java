/*
 * Provider that builds a new ConfiguredClient on every get() call, pairing the config from its
 * first supplier with the default ExecutorPool.
 */
package unnamed;

public final class ClientFactory implements ExecutorProvider
{
    public final ExecutorSupplier factoryProvider;

    public ClientFactory(final ExecutorSupplier factoryProvider, final ExecutorSupplier ignored) {
        this.factoryProvider = factoryProvider;
    }

    public static ClientFactory create(final ExecutorSupplier factoryProvider, final ExecutorSupplier ignored) {
        return new ClientFactory(factoryProvider, ignored);
    }

    @Override
    public final Object get() {
        // The supplier's value is cast to ClientConfig, so a supplier that yields any other type
        // fails here with a ClassCastException.
        return new ConfiguredClient((ClientConfig)this.factoryProvider.get(), ExecutorPool.getDefault());
    }
}
