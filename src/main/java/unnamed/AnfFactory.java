/*
 * Builds an AsyncLoader on demand: each call to b() asks the two injected providers for their
 * current values and passes them to a new loader. The context comes from the first provider and
 * the executor from the second.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public final class AnfFactory implements fah {
    public final tah contextProvider;
    public final tah executorProvider;

    public AnfFactory(tah contextProvider, tah executorProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
    }

    public static AnfFactory create(tah contextProvider, tah executorProvider) {
        return new AnfFactory(contextProvider, executorProvider);
    }

    @Override
    public final Object b() {
        // The casts throw ClassCastException if either provider yields an object of another type.
        Context contextFromContextSupplier = (Context) this.contextProvider.b();
        ExecutorService threadFromExecutorSupplier = (ExecutorService) this.executorProvider.b();
        return new AsyncLoader(contextFromContextSupplier, threadFromExecutorSupplier);
    }
}
