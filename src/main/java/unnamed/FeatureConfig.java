/*
 * Hands out the gl9 held by the wrapper that hg7.b builds around a new il9. Each static accessor
 * goes through the shared INSTANCE, calls get() again on every use, and reads one value from the
 * gl9 it returns.
 */
package unnamed;

/**
 * Supplier of {@link gl9} with static accessors.
 */
public final class FeatureConfig implements fg7 {
    @Override
    public final gl9 get() {
        return (gl9) lazyConfig.get();
    }

    public final fg7 lazyConfig = hg7.b(new il9());

    public static final FeatureConfig INSTANCE = new FeatureConfig();

    public static final boolean isEnabled() {
        return INSTANCE.get().a();
    }

    public static final String getLabel() {
        return INSTANCE.get().e();
    }

    public static final long getMaxSize() {
        return INSTANCE.get().h();
    }

    public static final long getTimeoutMillis() {
        return INSTANCE.get().b();
    }

    public static final long getIntervalMillis() {
        return INSTANCE.get().c();
    }

    public static final double getRatio() {
        return INSTANCE.get().d();
    }
}
