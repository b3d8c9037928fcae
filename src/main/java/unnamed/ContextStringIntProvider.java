/*
 * Builds a new PathTask on each get() call by reading a Context, a String path and an int from
 * three injected providers and passing them to the PathTask constructor in that order. The static
 * create and newTask wrap the two constructor calls, so either object can be built without an
 * existing instance.
 */
package unnamed;

import android.content.Context;

public final class ContextStringIntProvider implements Provider {
    public final Provider2 contextProvider;
    public final Provider2 stringProvider;
    public final Provider2 intProvider;

    public ContextStringIntProvider(Provider2 contextProvider, Provider2 stringProvider, Provider2 intProvider) {
        this.contextProvider = contextProvider;
        this.stringProvider = stringProvider;
        this.intProvider = intProvider;
    }

    public static ContextStringIntProvider create(Provider2 contextProvider, Provider2 stringProvider, Provider2 intProvider) {
        return new ContextStringIntProvider(contextProvider, stringProvider, intProvider);
    }

    public static PathTask newTask(Context context, String path, int decodeIndex) {
        return new PathTask(context, path, decodeIndex);
    }

    @Override
    public PathTask get() {
        // Each provider result is cast. A non-Integer from intProvider throws ClassCastException,
        // and a null one throws NullPointerException when it is unboxed to int.
        return newTask((Context) contextProvider.get(), (String) stringProvider.get(), (Integer) intProvider.get());
    }
}
