/*
 * Android binder interface through which an AidlResult is delivered.
 */
package unnamed;

import android.os.IInterface;

public interface AidlResultCallback extends IInterface {
    void notifyResult(AidlResult result);
}
