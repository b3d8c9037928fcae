/*
 * An abstract hook that turns an IOException raised for a RetryRequest into a ListenableFuture
 * result.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

public abstract class RetryHandler {
    public abstract ListenableFuture onIoFailure(IOException exception, RetryRequest retryRequest);
}
