/*
 * Collector that records one long value in the signal builder and chooses its source by Android
 * API level. From API 30 on, it calls the reflected method with the stored Context; below that, it
 * reads the "gs" future from the shared map only if it is already done. When no value is obtained,
 * it stores -1.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class VersionedInvoker extends ReflectiveCollector
{
    public final Context context;
    public final Map futures;

    public VersionedInvoker(final SignalBuilder builder, final CollectorEnvironment environment, final Map futures, final Context context, final CollectorConfig config) {
        super("SZhD94EfxCH1aUaqL3kliCVXsuzYhOJtOn/V0ec5JepY8dU6lMpt78s7q3QiFI+n", "9JUJL19Ne/lezLGl66/0Sq/KunPDyKseh4J4ncxdc50=", builder, environment, config.lookup(120));
        this.context = context;
        this.futures = futures;
    }

    @Override
    public final void collect(final Method method, final SignalBuilder builder) {
        try {
            // -1 is stored when the future is missing, not yet done, interrupted or failed.
            Long value = -1L;
            try {
                if (Build.VERSION.SDK_INT >= 30) {
                    final Long result = (Long) method.invoke("", this.context);
                    // A null result throws a NullPointerException that the inner catch does not
                    // match, so the outer catch rethrows it and nothing is stored.
                    if (result == null) {
                        throw null;
                    }
                    value = result;
                }
                else {
                    final Future future = (ListenableFuture) this.futures.get("gs");
                    // isDone() is checked first so that get() returns without blocking; a pending
                    // future leaves -1.
                    if (future != null && future.isDone()) {
                        value = ((SignalSnapshot) future.get()).getValue();
                    }
                }
            }
            catch (InterruptedException | ExecutionException ex) {
                // keep the default value of -1
            }
            // The builder is written under its own lock, as StringMethodTask does.
            synchronized (builder) {
                builder.setLongValue(value);
            }
        }
        catch (Throwable t) {
            // Throwables other than the two caught above, including checked reflection exceptions,
            // leave unwrapped through the helper below.
            throw rethrowUnchecked(t);
        }
    }

    // Rethrows checked reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
