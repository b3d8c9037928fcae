/*
 * Supplier that builds a TimedSource on each get call. It reads the primary source, the tag list
 * and the executor from their providers. If the tags include "24" it wraps the primary source;
 * otherwise it wraps a newly created fallback source. Both paths take their timeout from the
 * SCHEDULER_TIMEOUT flag.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerFactory implements ExecutorProvider {
    public final ExecutorSupplier primaryProvider;
    public final ExecutorSupplier serviceProvider;
    public final ExecutorSupplier tagsProvider;

    public SchedulerFactory(ExecutorSupplier unusedProvider, ExecutorSupplier primaryProvider, ExecutorSupplier tagsProvider, ExecutorSupplier serviceProvider) {
        this.primaryProvider = primaryProvider;
        this.tagsProvider = tagsProvider;
        this.serviceProvider = serviceProvider;
    }

    public static SchedulerFactory create(ExecutorSupplier unusedProvider, ExecutorSupplier primaryProvider, ExecutorSupplier tagsProvider, ExecutorSupplier serviceProvider) {
        return new SchedulerFactory(unusedProvider, primaryProvider, tagsProvider, serviceProvider);
    }

    @Override
    public final Object get() {
        // Both candidate sources are obtained before the branch, so every provider is queried on
        // each call, whichever source is chosen.
        FallbackSource fallbackSource = FallbackSources.create();
        PrimarySource primarySource = (PrimarySource) primaryProvider.get();
        List tags = (List) tagsProvider.get();
        ScheduledExecutorService executor = (ScheduledExecutorService) serviceProvider.get();
        // List.contains compares by equals, so only an element equal to the string "24" selects
        // the primary source.
        if (tags.contains("24")) {
            ConfigFlag flag = ConfigFlags.SCHEDULER_TIMEOUT;
            // The flag value is read as an Integer and widened to long for the TimedSource
            // constructor.
            long timeout = ((Integer) FlagStore.getInstance().getValue(flag)).intValue();
            return new TimedSource(primarySource, timeout, executor);
        }
        ConfigFlag flag = ConfigFlags.SCHEDULER_TIMEOUT;
        long timeout = ((Integer) FlagStore.getInstance().getValue(flag)).intValue();
        return new TimedSource(fallbackSource, timeout, executor);
    }
}
