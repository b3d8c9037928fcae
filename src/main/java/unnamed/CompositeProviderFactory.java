/*
 * Builds a new CompositeComponent on every get() from ten suppliers. Seven of them are resolved at
 * call time and cast to the type the component expects. The clock, logger and executor suppliers
 * are handed over unresolved, so the component decides when to read them. The position of each
 * constructor argument fixes which role its supplier fills.
 */
package unnamed;

public final class CompositeProviderFactory implements ExecutorProvider {
    public final ExecutorSupplier cacheProvider;
    public final ExecutorSupplier clockProvider;
    public final ExecutorSupplier dataSourceProvider;
    public final ExecutorSupplier executorProvider;
    public final ExecutorSupplier loggerProvider;
    public final ExecutorSupplier nameProvider;
    public final ExecutorSupplier requestProvider;
    public final ExecutorSupplier sessionProvider;
    public final ExecutorSupplier settingsProvider;
    public final ExecutorSupplier storeProvider;

    /**
     * Position sets the role: first data source, second settings, third request, fourth cache,
     * fifth name, sixth session, seventh clock, eighth logger, ninth executor and tenth store;
     * swapping two arguments would only fail later, as a cast error in get().
     */
    public CompositeProviderFactory(ExecutorSupplier executorSupplier, ExecutorSupplier executorSupplier2, ExecutorSupplier executorSupplier3, ExecutorSupplier executorSupplier4, ExecutorSupplier executorSupplier5, ExecutorSupplier executorSupplier6, ExecutorSupplier executorSupplier7, ExecutorSupplier executorSupplier8, ExecutorSupplier executorSupplier9, ExecutorSupplier executorSupplier10) {
        this.dataSourceProvider = executorSupplier;
        this.settingsProvider = executorSupplier2;
        this.requestProvider = executorSupplier3;
        this.cacheProvider = executorSupplier4;
        this.nameProvider = executorSupplier5;
        this.sessionProvider = executorSupplier6;
        this.clockProvider = executorSupplier7;
        this.loggerProvider = executorSupplier8;
        this.executorProvider = executorSupplier9;
        this.storeProvider = executorSupplier10;
    }

    /**
     * Static factory with exactly the constructor's argument order.
     */
    public static CompositeProviderFactory create(ExecutorSupplier executorSupplier, ExecutorSupplier executorSupplier2, ExecutorSupplier executorSupplier3, ExecutorSupplier executorSupplier4, ExecutorSupplier executorSupplier5, ExecutorSupplier executorSupplier6, ExecutorSupplier executorSupplier7, ExecutorSupplier executorSupplier8, ExecutorSupplier executorSupplier9, ExecutorSupplier executorSupplier10) {
        return new CompositeProviderFactory(executorSupplier, executorSupplier2, executorSupplier3, executorSupplier4, executorSupplier5, executorSupplier6, executorSupplier7, executorSupplier8, executorSupplier9, executorSupplier10);
    }

    @Override
    public final Object get() {
        // Each call asks every resolved supplier again, and a supplier whose value has another
        // type makes its cast throw ClassCastException.
        DataSource dataSource = (DataSource) this.dataSourceProvider.get();
        SettingsConfig settings = (SettingsConfig) this.settingsProvider.get();
        RequestConfig request = (RequestConfig) this.requestProvider.get();
        CacheHandle cache = (CacheHandle) this.cacheProvider.get();
        String str = (String) this.nameProvider.get();
        SessionState session = (SessionState) this.sessionProvider.get();
        Storage store = (Storage) this.storeProvider.get();
        // The clock, logger and executor providers are passed on unresolved.
        return new CompositeComponent(dataSource, settings, request, cache, str, session, this.clockProvider, this.loggerProvider, this.executorProvider, store);
    }
}
