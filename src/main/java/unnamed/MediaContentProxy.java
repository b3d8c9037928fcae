/*
 * Client-side Binder proxy for a remote media content interface. Each getter sends one fixed
 * transaction code with the request parcel from obtainData, reads a single value from the reply,
 * and recycles the reply before returning. The codes 2, 4, 7, 8 and 10 must match the numbering on
 * the serving side, and the descriptor passed to the base constructor names that interface.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class MediaContentProxy extends RemoteInterfaceProxy implements RemoteMediaContent {
    public MediaContentProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.IMediaContent");
    }

    @Override
    public final float getAspectRatio() {
        Parcel parcel = transactAndReadReply(2, obtainData());
        float readFloat = parcel.readFloat();
        // Recycled only after the float has been read, since a recycled parcel may be handed out
        // again and its contents overwritten.
        parcel.recycle();
        return readFloat;
    }

    @Override
    public final RemoteVideoController getVideoController() {
        Parcel parcel = transactAndReadReply(4, obtainData());
        RemoteVideoController controller = RemoteVideoController.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return controller;
    }

    @Override
    public final NativeImage getMainImage() {
        Parcel parcel = transactAndReadReply(7, obtainData());
        NativeImage image = NativeImageStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return image;
    }

    @Override
    public final boolean hasVideoContent() {
        Parcel parcel = transactAndReadReply(8, obtainData());
        boolean result = ParcelHelper.readBoolean(parcel);
        parcel.recycle();
        return result;
    }

    @Override
    public final boolean isCustomControlsEnabled() {
        Parcel parcel = transactAndReadReply(10, obtainData());
        boolean result = ParcelHelper.readBoolean(parcel);
        parcel.recycle();
        return result;
    }
}
