package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.internal.util.zzba;
import com.google.android.gms.internal.ads.zzcbe;

/**
 * Binder proxy for
 * {@code com.google.android.gms.ads.internal.request.ITrustlessTokenListener}.
 */
public final class TrustlessTokenListenerProxy extends BinderProxy implements IInterface {

    public TrustlessTokenListenerProxy(IBinder remote) {
        // The descriptor must match the remote interface's name, or the remote side rejects the
        // call.
        super(remote, "com.google.android.gms.ads.internal.request.ITrustlessTokenListener");
    }

    /** Sends transaction 2 carrying the given {@code zzba}. */
    public final void onResponse(zzba response) {
        final Parcel data = obtainParcel();
        ParcelHelper.writeParcelable(data, response);
        // Transaction codes and write order must match what the remote stub reads.
        transact(2, data);
    }

    /** Sends transaction 1 carrying the string and the given {@code zzcbe}. */
    public final void onRequest(String s, zzcbe request) {
        final Parcel data = obtainParcel();
        // The string goes before the parcelable; the remote side reads them in this order.
        data.writeString(s);
        ParcelHelper.writeParcelable(data, request);
        transact(1, data);
    }
}
