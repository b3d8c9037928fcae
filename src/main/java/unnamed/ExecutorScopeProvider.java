/*
 * Each getScope call asks ScopeFactory for a scope whose dispatcher is derived from the stored
 * executor service.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ExecutorScopeProvider implements ScopeProvider {
    public final ExecutorService executor;

    public ExecutorScopeProvider(ExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public final ExecutionScope getScope() {
        return ScopeFactory.create(ExecutorDispatchers.from(this.executor));
    }
}
