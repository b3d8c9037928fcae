/*
 * Rebuilds a zzcfi from a Parcel. It walks tagged fields up to a bound read from the parcel, then
 * passes the collected values to the zzcfi constructor. Fields can arrive in any order, because
 * each one is dispatched on the id that di6.w takes from its header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.zzcfi;

public final class AdDataParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String rewardType = null;
        String rewardAmount = null;
        zzr size = null;
        // Any field id missing from the parcel leaves its value null; if an id appears twice, the
        // later value wins.
        zzm schema = null;

        int end = di6.M(parcel);
        while (parcel.dataPosition() < end) {
            int begin = di6.D(parcel);
            switch (di6.w(begin)) {
                case 1:
                    rewardType = di6.q(parcel, begin);
                    break;

                case 2:
                    rewardAmount = di6.q(parcel, begin);
                    break;

                case 3:
                    size = (zzr) di6.p(parcel, begin, zzr.CREATOR);
                    break;

                case 4:
                    schema = (zzm) di6.p(parcel, begin, zzm.CREATOR);
                    break;

                // Ids other than 1 to 4 go to di6.L instead of being stored.
                default:
                    di6.L(parcel, begin);
                    break;
            }
        }
        di6.v(parcel, end);

        return new zzcfi(rewardType, rewardAmount, size, schema);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzcfi[size];
    }
}
