/*
 * Client-side binder proxy for the in-app review service. It packs a launchReviewFlow call into a
 * Parcel and sends it as transaction code 2.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ReviewServiceProxy extends RemoteProxy implements ReviewService {
    public ReviewServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
    }

    @Override
    public final void launchReviewFlow(String packageName, Bundle reviewHandlingLevel, ReviewCallback callback) throws RemoteException {
        Parcel parcel = obtainParcel();
        // Write order must match what the service reads: package name, presence flag, bundle, then
        // callback binder.
        parcel.writeString(packageName);
        int sentinel = ParcelSupport.sentinel;
        // A leading 1 marks the bundle as present.
        parcel.writeInt(1);
        reviewHandlingLevel.writeToParcel(parcel, 0);
        // A callback that does not implement IBinder throws ClassCastException here.
        parcel.writeStrongBinder((IBinder) callback);
        sendParcel(2, parcel);
    }
}
