/*
 * Binder interface for a callback identified by DESCRIPTOR. Stub.asInterface turns an IBinder into
 * this interface. It returns the object itself when the binder is local, and otherwise wraps the
 * binder in a Proxy that keeps it as remote.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface TrustedWebActivityCallback extends IInterface {

    /**
     * Replacing every '$' with '.' gives the dotted interface name used for the local lookup.
     */
    String DESCRIPTOR = "android$support$customtabs$trusted$ITrustedWebActivityCallback".replace('$', '.');

    abstract class Stub extends Binder implements TrustedWebActivityCallback {

        public static TrustedWebActivityCallback asInterface(IBinder binder) {
            // A null binder gives null.
            if (binder == null) {
                return null;
            } else {
                IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR  );
                // queryLocalInterface returns an object only for a binder living in this process.
                // The instanceof check also rejects a local object of another type.
                if (localInterface != null && localInterface instanceof TrustedWebActivityCallback) {
                    return (TrustedWebActivityCallback) localInterface;
                } else {
                    return (TrustedWebActivityCallback) (new TrustedWebActivityCallback.Stub.Proxy(binder));
                }
            }
        }
        public static class Proxy implements TrustedWebActivityCallback {

            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
