package unnamed;

public final class FailingConsumer extends BaseConsumer {
    @Override
    public final void accept(Object value) {
        Preconditions.checkNotNull(value);
        // Always ends with a NullPointerException.
        throw null;
    }
}
