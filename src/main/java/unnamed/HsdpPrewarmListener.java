/*
 * Relays two callbacks to a second listener: X goes to the listener's X and a goes to its R2. When
 * that listener is null the calls do nothing, and any RemoteException is logged rather than
 * thrown.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.hsdp.HsdpDeepLinkServiceWrapper;

import java.util.Objects;

public final class HsdpPrewarmListener implements com.google.android.play.core.hsdp.service.a.b {
    public final com.google.android.gms.ads.internal.client.hsdp.b listener;

    /**
     * The wrapper is only checked for null and is not kept. A null wrapper throws
     * NullPointerException after the callback has already been stored.
     */
    public HsdpPrewarmListener(HsdpDeepLinkServiceWrapper hsdpDeepLinkServiceWrapper, com.google.android.gms.ads.internal.client.hsdp.b callback) {
        this.listener = callback;
        Objects.requireNonNull(hsdpDeepLinkServiceWrapper);
    }

    @Override
    public final void X(Bundle bundle) {
        if (this.listener != null) {
            try {
                this.listener.X(bundle);
            } catch (RemoteException e) {
                AdLogger.logError("RemoteException in HsdpPrewarmListener.onError", e);
            }
        }
    }

    @Override
    public final void a(Bundle bundle) {
        if (this.listener != null) {
            try {
                this.listener.R2(bundle);
            } catch (RemoteException e) {
                AdLogger.logError("RemoteException in HsdpPrewarmListener.onCompleted", e);
            }
        }
    }
}
