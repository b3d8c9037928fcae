/*
 * Holds two strings, data and center. It passes them through a Parcel by writing both in field
 * order and reading them back in that same order.
 */
package com.dorvetor.flowerframe.api.model.frame

import android.os.Parcel
import android.os.Parcelable

data class DataCoordinates(
    val data: String,
    val center: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(data)
        dest.writeString(center)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataCoordinates> {
        override fun createFromParcel(parcel: Parcel): DataCoordinates {
            // Reads must follow the write order in writeToParcel. The !! throws if either string
            // comes back null.
            return DataCoordinates(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DataCoordinates?> {
            return arrayOfNulls(size)
        }
    }
}
