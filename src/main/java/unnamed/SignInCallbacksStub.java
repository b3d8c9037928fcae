/*
 * Receives sign-in callback transactions over Binder and decodes each one by its transaction code.
 * dispatchTransaction reads that code's Parcelable arguments from data in the order the sender
 * wrote them, then calls ParcelReader.finishReading. Only code 8 passes its decoded value on, to
 * onSignInResponse. Every recognised code then writes a no-exception marker to the reply and
 * returns true, while any other code returns false and leaves the reply untouched.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zak;

public abstract class SignInCallbacksStub extends BinderStub implements SignInCallbacks {
    public SignInCallbacksStub() {
        // Passes the interface descriptor to the base class; the calling side must use the same
        // string.
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 3:
                // Two values are read in a fixed order, the ConnectionResult first; reading them
                // the other way round would misread the parcel.
                ConnectionResult connectionResult = (ConnectionResult) ParcelReader.readParcelable(data, ConnectionResult.CREATOR);
                zaa signInResult = (zaa) ParcelReader.readParcelable(data, zaa.CREATOR);
                ParcelReader.finishReading(data);
                break;
            case 4:
                Status status = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                ParcelReader.finishReading(data);
                break;
            case 6:
                Status status2 = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                ParcelReader.finishReading(data);
                break;
            case 7:
                Status status3 = (Status) ParcelReader.readParcelable(data, Status.CREATOR);
                // Status comes before the account, matching the order in which the writer put
                // them.
                GoogleSignInAccount account = (GoogleSignInAccount) ParcelReader.readParcelable(data, GoogleSignInAccount.CREATOR);
                ParcelReader.finishReading(data);
                break;
            case 8:
                zak createFromParcel = (zak) ParcelReader.readParcelable(data, zak.CREATOR);
                ParcelReader.finishReading(data);
                onSignInResponse(createFromParcel);
                break;
            case 9:
                com.google.android.gms.signin.internal.zag signInData = (com.google.android.gms.signin.internal.zag) ParcelReader.readParcelable(data, com.google.android.gms.signin.internal.zag.CREATOR);
                ParcelReader.finishReading(data);
                break;
            default:
                return false;
        }
        // Reached only through a break, so every handled code acknowledges with no exception
        // before returning true.
        reply.writeNoException();
        return true;
    }
}
