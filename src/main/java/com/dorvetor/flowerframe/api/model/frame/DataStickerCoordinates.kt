/*
 * Works like DataCoordinates but adds an image URL, read from the JSON key image_url, and an
 * imagePath. All four strings default to empty and cross a Parcel in declaration order.
 */
package com.dorvetor.flowerframe.api.model.frame

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataStickerCoordinates(
    val data: String = "",
    val center: String = "",

    @SerializedName("image_url")
    val imageUrl: String = "",
    var imagePath: String = ""
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(data)
        dest.writeString(center)
        dest.writeString(imageUrl)
        dest.writeString(imagePath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataStickerCoordinates> {
        override fun createFromParcel(parcel: Parcel): DataStickerCoordinates {
            // The four reads match the write order: data, center, imageUrl, imagePath.
            return DataStickerCoordinates(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DataStickerCoordinates?> {
            return arrayOfNulls(size)
        }
    }
}
