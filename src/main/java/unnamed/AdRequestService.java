/*
 * Binder interface for an ad loader: set the unit id, send requests, then destroy.
 */
package unnamed;

import android.os.IInterface;

public interface AdRequestService extends IInterface {
    void setAdUnitId(String unitId);
    void sendAdRequest(com.google.android.gms.ads.internal.client.zze adRequest);
    void destroy();
}
