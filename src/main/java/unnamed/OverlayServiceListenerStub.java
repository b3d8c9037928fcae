/*
 * Binder stub for the listener interface named by the descriptor string; dispatchTransaction
 * decodes incoming calls by transaction code.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public abstract class OverlayServiceListenerStub extends BinderStub implements OverlayServiceListener {
    public OverlayServiceListenerStub() {
        super("com.google.android.play.core.lmd.protocol.ILmdOverlayServiceListener");
    }

    @Override
    public final boolean dispatchTransaction(int specialCode, Parcel parcelInput, Parcel parcelOutput, int regularCode) {
        // Code 1 reads a Bundle and finishes reading the parcel before forwarding the Bundle to
        // onResult.
        if (specialCode == 1) {
            Bundle bundle = (Bundle) ParcelHelper.readTypedObject(parcelInput, Bundle.CREATOR);
            ParcelHelper.finishRead(parcelInput);
            onResult(bundle);
            return true;
        }
        // Codes other than 1 and 2 return false, marking the transaction as unhandled.
        if (specialCode != 2) {
            return false;
        }
        // Code 2 reads two fields and a Bundle, then returns true without calling any callback.
        ParcelHelper.readField(parcelInput);
        ParcelHelper.readField(parcelInput);
        Bundle bundle2 = (Bundle) ParcelHelper.readTypedObject(parcelInput, Bundle.CREATOR);
        ParcelHelper.finishRead(parcelInput);
        return true;
    }
}
