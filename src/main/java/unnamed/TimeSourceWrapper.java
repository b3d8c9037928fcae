/*
 * Supplies the current time in milliseconds by reading the wrapped time reader; the constructor
 * hands the logger provider to the base class and rejects a null reader.
 */
package unnamed;

import java.util.Objects;

public final class TimeSourceWrapper extends TimeSourceBase {
    public final TimeReader source;

    public TimeSourceWrapper(TimeReader timeSource, LoggerProvider loggerFactory) {
        super(loggerFactory);
        Objects.requireNonNull(timeSource);
        this.source = timeSource;
    }

    @Override
    public final long getTimeMillis() {
        return this.source.now();
    }
}
