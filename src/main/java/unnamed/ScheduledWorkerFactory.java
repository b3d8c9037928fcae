/*
 * Provider that builds a new ScheduledWorker on each get call from five suppliers, asking each
 * supplier for its value at that moment. The suppliers are stored as given with no null checks,
 * and create is only a static shortcut for the constructor. Each supplied value is cast to the
 * type the worker constructor expects, so a supplier returning another type fails with
 * ClassCastException when get runs, not when the factory is built.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ScheduledWorkerFactory implements ExecutorProvider {

    public final ExecutorSupplier configProvider;

    public final ExecutorSupplier schedulerProvider;

    public final ExecutorSupplier executorProvider;

    public final ExecutorSupplier clockProvider;

    public final ExecutorSupplier stateProvider;

    public ScheduledWorkerFactory(
            ExecutorSupplier configProvider,
            ExecutorSupplier schedulerProvider,
            ExecutorSupplier executorProvider,
            ExecutorSupplier clockProvider,
            ExecutorSupplier stateProvider) {
        this.configProvider = configProvider;
        this.schedulerProvider = schedulerProvider;
        this.executorProvider = executorProvider;
        this.clockProvider = clockProvider;
        this.stateProvider = stateProvider;
    }

    public static ScheduledWorkerFactory create(
            ExecutorSupplier configProvider,
            ExecutorSupplier schedulerProvider,
            ExecutorSupplier executorProvider,
            ExecutorSupplier clockProvider,
            ExecutorSupplier stateProvider) {
        return new ScheduledWorkerFactory(
                configProvider, schedulerProvider, executorProvider, clockProvider, stateProvider);
    }

    @Override
    public final Object get() {
        // All five suppliers share one declared type, so passing them in the wrong order still
        // compiles and only fails in these casts.
        return new ScheduledWorker(
                (WorkerConfig) configProvider.get(),
                (WorkerScheduler) schedulerProvider.get(),
                (Executor) executorProvider.get(),
                (WorkerClock) clockProvider.get(),
                (SessionInfo) stateProvider.get());
    }
}
