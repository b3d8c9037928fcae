/*
 * Binder interface for an offline ads service, with calls that take wrapped objects, strings,
 * permission results or an intent; being an IInterface, its methods can cross a process boundary.
 */
package unnamed;

import android.content.Intent;
import android.os.IInterface;

import com.google.android.gms.ads.internal.offline.buffering.zza;

public interface OfflineAdsService extends IInterface {
    void initBuffering(WrappedObject wrapper, zza bufferingData);

    void logEvent(WrappedObject wrapper, String str, String str2);

    void onPermissionsResult(String[] strArr, int[] iArr, WrappedObject wrapper);

    void startIntent(Intent intent);

    void stop();

    void unregister(WrappedObject wrapper);
}
