/*
 * Hands a platform back-invoked dispatcher to the shared base class, with zero and null for its
 * other two arguments.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class BackDispatcherCompat extends BackDispatcherBase {
    public BackDispatcherCompat(OnBackInvokedDispatcher onBackInvokedDispatcher) {
        super(onBackInvokedDispatcher, 0, null);
        Intrinsics.checkNotNullParameter(onBackInvokedDispatcher, "onBackInvokedDispatcher");
    }
}
