/*
 * Describes a background setting for the editor and writes its six fields to a Parcel in
 * constructor order, and createFromParcel reads them back in that same order.
 */
package com.dorvetor.flowerframe.api.model.editor

import android.os.Parcel
import android.os.Parcelable

class BackgroundEditor(
    val type: Int = 2,
    val color: String = "#ffffff",
    val path: String = "",
    val radius: Int = 0,
    val backgroundCategoryId: String = "",
    val backgroundOnlineType: Int = 1
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes two ints and three strings interleaved as type, color, path, radius, category id and
     * online type, so any change here must be copied in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(type)
        writeString(color)
        writeString(path)
        writeInt(radius)
        writeString(backgroundCategoryId)
        writeInt(backgroundOnlineType)
    }

    companion object CREATOR : Parcelable.Creator<BackgroundEditor> {
        override fun createFromParcel(parcel: Parcel): BackgroundEditor {
            // All three strings are non-null properties, so !! cannot fail on data written by
            // writeToParcel.
            return BackgroundEditor(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BackgroundEditor?> {
            return arrayOfNulls(size)
        }
    }
}
