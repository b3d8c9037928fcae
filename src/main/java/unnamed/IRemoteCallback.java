/*
 * Binder interface whose single call, notifyCompleted, may fail with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteCallback extends IInterface {
    void notifyCompleted() throws RemoteException;
}
