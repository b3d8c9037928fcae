/*
 * Carries four image strings keyed by the JSON names "720", "1080", "1280" and "1440", each
 * defaulting to empty. They are written to a Parcel in that ascending order.
 */
package com.dorvetor.flowerframe.api.model.frame

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImageSupport(
    @SerializedName("720")
    val size720: String = "", @SerializedName("1080")
    val size1080: String = "", @SerializedName("1280")
    val size1280: String = "", @SerializedName("1440")
    val size1440: String = ""
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(size720)
        dest.writeString(size1080)
        dest.writeString(size1280)
        dest.writeString(size1440)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageSupport> {
        override fun createFromParcel(parcel: Parcel): ImageSupport {
            // Reads come back in the same ascending order as the writes. A null string in the
            // Parcel makes the !! throw.
            return ImageSupport(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ImageSupport?> {
            return arrayOfNulls(size)
        }
    }
}
