/*
 * Rebuilds a zzm object from a Parcel written as a sequence of tagged fields. It takes an end
 * position from ParcelReader.readTotalSize, then loops while the parcel position is before it:
 * each pass reads a header, dispatches on its field number to the matching typed read and stores
 * the value in a local. Field numbers 1 to 28 are recognised, other numbers go to
 * skipUnknownField, and fields absent from the parcel keep their default of zero, false or null.
 * After the loop, ensureFullyRead checks the position against the end, and all 28 values go to the
 * zzm constructor.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzc;
import com.google.android.gms.ads.internal.client.zzft;
import com.google.android.gms.ads.internal.client.zzm;

import java.util.ArrayList;

public final class AdRequestParcelCreator implements android.os.Parcelable.Creator
{

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // end is compared with the absolute dataPosition, so reading stops at this object's
        // boundary even when more data follows in the parcel.
        int end = ParcelReader.readTotalSize(parcel);
        int field1 = 0;
        long field2 = 0L;
        Bundle bundle = null;
        int field4 = 0;
        ArrayList field5 = null;
        boolean field6 = false;
        int field7 = 0;
        boolean field8 = false;
        String field9 = null;
        zzft field10 = null;
        Location location = null;
        String field12 = null;
        Bundle field13 = null;
        Bundle field14 = null;
        ArrayList field15 = null;
        String field16 = null;
        String field17 = null;
        boolean field18 = false;
        zzc field19 = null;
        int field20 = 0;
        String field21 = null;
        ArrayList field22 = null;
        int field23 = 0;
        String field24 = null;
        int field25 = 0;
        long field26 = 0L;
        long field27 = 0L;
        int field28 = 0;
        do
        {
            // A parcel with no fields before end leaves every local at its default value.
            if (parcel.dataPosition() >= end)
            {
                break;
            }
            // The header is passed to every typed read along with the parcel, so each read can
            // tell how the value was written.
            int header = ParcelReader.readHeader(parcel);
            // Fields may arrive in any order, and a repeated field number overwrites the earlier
            // value, so the last occurrence wins.
            switch (ParcelReader.readFieldNumber(header))
            {
            case 1: // '\001'
                field1 = ParcelReader.readInt(parcel, header);
                break;

            case 2: // '\002'
                field2 = ParcelReader.readLong(parcel, header);
                break;

            case 3: // '\003'
                bundle = ParcelReader.readBundle(parcel, header);
                break;

            case 4: // '\004'
                field4 = ParcelReader.readInt(parcel, header);
                break;

            case 5: // '\005'
                field5 = ParcelReader.readStringList(parcel, header);
                break;

            case 6: // '\006'
                field6 = ParcelReader.readBoolean(parcel, header);
                break;

            case 7: // '\007'
                field7 = ParcelReader.readInt(parcel, header);
                break;

            case 8: // '\b'
                field8 = ParcelReader.readBoolean(parcel, header);
                break;

            case 9: // '\t'
                field9 = ParcelReader.readString(parcel, header);
                break;

            case 10: // '\n'
                // Nested objects are rebuilt through the CREATOR of their own class.
                field10 = (zzft)ParcelReader.readParcelable(parcel, header, zzft.CREATOR);
                break;

            case 11: // '\013'
                location = (Location)ParcelReader.readParcelable(parcel, header, Location.CREATOR);
                break;

            case 12: // '\f'
                field12 = ParcelReader.readString(parcel, header);
                break;

            case 13: // '\r'
                field13 = ParcelReader.readBundle(parcel, header);
                break;

            case 14: // '\016'
                field14 = ParcelReader.readBundle(parcel, header);
                break;

            case 15: // '\017'
                field15 = ParcelReader.readStringList(parcel, header);
                break;

            case 16: // '\020'
                field16 = ParcelReader.readString(parcel, header);
                break;

            case 17: // '\021'
                field17 = ParcelReader.readString(parcel, header);
                break;

            case 18: // '\022'
                field18 = ParcelReader.readBoolean(parcel, header);
                break;

            case 19: // '\023'
                field19 = (zzc)ParcelReader.readParcelable(parcel, header, zzc.CREATOR);
                break;

            case 20: // '\024'
                field20 = ParcelReader.readInt(parcel, header);
                break;

            case 21: // '\025'
                field21 = ParcelReader.readString(parcel, header);
                break;

            case 22: // '\026'
                field22 = ParcelReader.readStringList(parcel, header);
                break;

            case 23: // '\027'
                field23 = ParcelReader.readInt(parcel, header);
                break;

            case 24: // '\030'
                field24 = ParcelReader.readString(parcel, header);
                break;

            case 25: // '\031'
                field25 = ParcelReader.readInt(parcel, header);
                break;

            case 26: // '\032'
                field26 = ParcelReader.readLong(parcel, header);
                break;

            case 27: // '\033'
                field27 = ParcelReader.readLong(parcel, header);
                break;

            case 28: // '\034'
                field28 = ParcelReader.readInt(parcel, header);
                break;

            // An unknown field number does not abort decoding; the field is handed to
            // skipUnknownField and the loop reads the next header.
            default:
                ParcelReader.skipUnknownField(parcel, header);
                break;
            }
        } while (true);
        // Runs after the loop exits at or past end, so the position check sees the final read
        // position.
        ParcelReader.ensureFullyRead(parcel, end);
        // Argument positions follow the field numbers 1 to 28, with each value placed at its own
        // number.
        return new zzm(field1, field2, bundle, field4, field5, field6, field7, field8, field9, field10, location, field12, field13, field14, field15, field16, field17, field18, field19, field20, field21, field22, field23, field24, field25, field26, field27, field28);
    }

    @Override
    public final Object[] newArray(int size)
    {
        // Every element of the returned array is null until filled by the caller.
        return new zzm[size];
    }
}
