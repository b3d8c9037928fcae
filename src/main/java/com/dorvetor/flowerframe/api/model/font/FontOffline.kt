/*
 * Describes a font kept for offline use, stored in the Room table "font_offline" and passed as a
 * Parcelable. writeToParcel and createFromParcel must keep the same field order, because values
 * are read back by position. The isSelected field is kept out of the database but is still carried
 * in the parcel.
 */
package com.dorvetor.flowerframe.api.model.font

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "font_offline")
data class FontOffline(
    @PrimaryKey
    var id: String = "",
    var fontPath: String = "",
    var thumb: String = "",
    var isAsset: Boolean = false,
    @Ignore
    var isSelected: Boolean = false
) : Parcelable {
    /**
     * Writes three strings and then two booleans as 1 or 0 ints, in constructor order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(fontPath)
        parcel.writeString(thumb)
        parcel.writeInt(if (isAsset) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FontOffline> {
        override fun createFromParcel(parcel: Parcel): FontOffline {
            // Reads values by position, so it must mirror writeToParcel exactly; a nonzero int
            // becomes true.
            return FontOffline(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FontOffline?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FontOffline> = Creator()
    }
}
