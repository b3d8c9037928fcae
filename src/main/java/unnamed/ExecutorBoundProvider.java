/*
 * Builds a value that needs an Executor. On each get call it first pulls the executor from the
 * supplier and then passes it to the owner's provide method. Nothing is cached, so every call
 * repeats both steps.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorBoundProvider implements ExecutorProvider {
    public final ExecutorOwner builder;
    public final ExecutorSupplier executorProvider;

    public ExecutorBoundProvider(ExecutorOwner builder, ExecutorSupplier executorProvider) {
        this.builder = builder;
        this.executorProvider = executorProvider;
    }

    public static ExecutorBoundProvider create(ExecutorOwner builder, ExecutorSupplier executorProvider) {
        return new ExecutorBoundProvider(builder, executorProvider);
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException if the supplier yields anything other than an
        // Executor.
        Executor executor = (Executor) executorProvider.get();
        return builder.provide(executor);
    }
}
