/*
 * Parcelable.Creator for zzp: createFromParcel builds one from a Parcel, and newArray allocates a
 * zzp array of the requested length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzp;

public final class ParcelableObjectCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new zzp(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzp[i];
    }
}
