/*
 * Provider that wraps the Context from its supplier in a fresh ContextHolder on every get() call.
 */
package unnamed;

import android.content.Context;

public final class ContextHolderFactory implements ExecutorProvider
{
    public final ExecutorSupplier contextProvider;

    public ContextHolderFactory(final ExecutorSupplier contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextHolderFactory create(final ExecutorSupplier contextProvider) {
        return new ContextHolderFactory(contextProvider);
    }

    @Override
    public final Object get() {
        // The supplier is cast to ContextFactory and read through getContext() rather than get(),
        // so it must be a ContextFactory instance.
        final Context context = ((ContextFactory)this.contextProvider).getContext();
        return new ContextHolder(context);
    }
}
