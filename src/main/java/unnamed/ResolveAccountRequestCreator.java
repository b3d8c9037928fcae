/*
 * Rebuilds a zaw from a Parcel of tagged fields, reading until the end position taken from the
 * object header. Each field header's id picks the value: 1 and 3 are ints, 2 an Account, 4 a
 * GoogleSignInAccount; other ids are skipped, so fields may come in any order.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.zaw;

public final class ResolveAccountRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults, 0 or null.
        Account account = null;
        int sessionId = 0;
        int thirdValue = 0;
        GoogleSignInAccount googleSignInAccount = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            googleSignInAccount = (GoogleSignInAccount) ParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                        }
                    } else {
                        thirdValue = ParcelReader.readInt(parcel, header);
                    }
                } else {
                    account = (Account) ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                }
            } else {
                sessionId = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // Constructor arguments follow field ids 1, 2, 3, 4 in that order.
        return new zaw(sessionId, account, thirdValue, googleSignInAccount);
    }

    @Override
    public final Object[] newArray(int i) {
        // Used for Parcel array reads; every entry starts null.
        return new zaw[i];
    }
}
