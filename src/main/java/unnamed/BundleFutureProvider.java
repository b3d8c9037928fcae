/*
 * Wraps a BundleLoader built from the stored extras in a future from FutureUtils.immediate, and
 * reports a fixed timeout of 30.
 */
package unnamed;

import android.os.Bundle;

import com.google.common.util.concurrent.ListenableFuture;

public final class BundleFutureProvider implements AsyncSupplier {

    public final Bundle extras;

    public BundleFutureProvider(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public final ListenableFuture get() {
        return FutureUtils.immediate(new BundleLoader(this.extras));
    }

    @Override
    public final int getTimeout() {
        return 30;
    }
}
