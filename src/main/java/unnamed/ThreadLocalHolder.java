package unnamed;

/**
 * ThreadLocal whose per-thread initial value is produced by
 * {@link ThreadLocalValueFactory#newValue()}.
 */
public final class ThreadLocalHolder extends ThreadLocal {
    /**
     * Called once per thread on the first get() without a prior set(), and again after remove().
     */
    @Override
    public final Object initialValue() {
        return ThreadLocalValueFactory.newValue();
    }
}
