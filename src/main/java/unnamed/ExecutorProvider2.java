/*
 * Builds a new ScheduledRunner on each get call from fresh executor policies, the scheduled
 * executor from the kept supplier and a thread setting read from SettingsManager.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorProvider2 implements ExecutorProvider {

    public final ExecutorSupplier executorSupplier;

    /**
     * Only the second supplier is kept; the first argument is accepted and dropped.
     */
    public ExecutorProvider2(ExecutorSupplier ignoredSupplier, ExecutorSupplier executorSupplier) {
        this.executorSupplier = executorSupplier;
    }

    public static final ExecutorProvider2 create(ExecutorSupplier ignoredSupplier, ExecutorSupplier executorSupplier) {
        return new ExecutorProvider2(ignoredSupplier, executorSupplier);
    }

    @Override
    public final Object get() {
        ExecutorPolicies policies = ExecutorPoliciesFactory.create();
        Object obj = this.executorSupplier.get();
        // The supplier must yield a ScheduledExecutorService, or this cast throws
        // ClassCastException.
        ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) obj;
        ConfigOption configOption = ConfigKeys.SCHEDULER_THREADS;
        Object value = SettingsManager.getInstance().getValue(configOption);
        // The setting must come back as an Integer, which is widened to long, so 4 becomes 4L.
        long configValue = ((Integer) value).intValue();
        return new ScheduledRunner(policies, configValue, scheduledExecutorService);
    }
}
