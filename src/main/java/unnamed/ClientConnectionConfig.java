/*
 * Immutable holder for an account name and two flags that builds a zzp client from a wrapped
 * Context.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.common.zzp;

public final class ClientConnectionConfig {

    public final String accountName;
    public final boolean forceLocal;
    public final boolean enabled;

    /**
     * Only accountName, forceLocal and enabled are kept in fields.
     */
    public ClientConnectionConfig(final String accountName, final boolean forceLocal, final boolean extraFlag, final boolean spareFlag, final boolean enabled, final boolean trailingFlag, final byte[] array) {
        this.accountName = accountName;
        this.forceLocal = forceLocal;
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final zzp buildClient(final Context context) {
        final WrappedObject wrapped = ObjectWrapping.wrap(context);
        final String accountName = this.accountName;
        // The wrapped context goes in as an IBinder, and the remaining boolean arguments are fixed
        // constants rather than values taken from the fields.
        return new zzp(accountName, this.forceLocal, false, (IBinder) wrapped, false, true, false);
    }
}
