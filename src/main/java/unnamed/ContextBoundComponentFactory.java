/*
 * Builds a new ContextBoundComponent on every get() call by reading a Context from the first
 * supplier and a ComponentDependency from the second, so nothing is cached between calls. The
 * static create(...) only wraps the constructor, and get() forwards to the no-argument create().
 */
package unnamed;

import android.content.Context;

/**
 * ExecutorProvider that creates a {@link ContextBoundComponent} from a
 * {@link Context} and a {@link ComponentDependency} supplied by their
 * respective ExecutorSuppliers.
 */
public final class ContextBoundComponentFactory
    implements ExecutorProvider {

    public final ExecutorSupplier contextSupplier;
    public final ExecutorSupplier dependencySupplier;

    public ContextBoundComponentFactory(ExecutorSupplier contextSupplier,
                                        ExecutorSupplier dependencySupplier) {
        this.contextSupplier    = contextSupplier;
        this.dependencySupplier = dependencySupplier;
    }

    public static ContextBoundComponentFactory create(ExecutorSupplier contextSupplier,
                                                      ExecutorSupplier dependencySupplier) {
        return new ContextBoundComponentFactory(contextSupplier, dependencySupplier);
    }

    @Override
    public final Object get() {
        return create();
    }

    public final Object create() {
        // The context supplier is cast to ContextFactory and read through getContext() rather than
        // get(), so a supplier of any other type fails here with a ClassCastException.
        final Context context = ((ContextFactory) this.contextSupplier).getContext();
        final ComponentDependency dependency = (ComponentDependency) this.dependencySupplier.get();
        return new ContextBoundComponent(context, dependency);
    }
}
