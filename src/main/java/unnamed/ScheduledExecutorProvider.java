/*
 * Builds a new ScheduledSource on every get from a TaskSource, a ScheduledExecutorService and a
 * delay that is read anew from the settings store on each call.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledExecutorProvider implements ExecutorProvider {
    public final ExecutorSupplier source_;
    public final ExecutorSupplier executor_;

    public ScheduledExecutorProvider(ExecutorSupplier executorSupplier, ExecutorSupplier executorSupplier2) {
        this.source_ = executorSupplier;
        this.executor_ = executorSupplier2;
    }

    @Override
    public final Object get() {
        // source_ must be a TaskSourceFactory; any other supplier makes this cast throw
        // ClassCastException.
        TaskSource source = ((TaskSourceFactory)this.source_).get();
        ScheduledExecutorService service = (ScheduledExecutorService)this.executor_.get();
        ConfigKey key = ConfigKeys.SCHEDULER_DELAY;
        // The stored Integer is unboxed and widened to long; a null stored value throws
        // NullPointerException here.
        long delay = ((Integer)SettingsManager.getStore().getValue(key)).intValue();
        return new ScheduledSource(source, delay, service);
    }

    public static ScheduledExecutorProvider create(ExecutorSupplier executorSupplier, ExecutorSupplier executorSupplier2) {
        return new ScheduledExecutorProvider(executorSupplier, executorSupplier2);
    }
}
