package com.dorvetor.flowerframe.api.model.frames

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A preset text of a frame: downloadUrl is a zip holding its font (font_*) and font thumbnail
 * (font_thumb_*), whose unzipped paths go to fontPath and thumb.
 */
data class DataPresetText(
    var name: String? = null,
    @SerializedName("zip_file_url")
    var downloadUrl: String = "",
    var thumb: String = "",
    var fontPath: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(downloadUrl)
        parcel.writeString(thumb)
        parcel.writeString(fontPath)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DataPresetText> {
        override fun createFromParcel(parcel: Parcel): DataPresetText =
            DataPresetText(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<DataPresetText?> = arrayOfNulls(size)
    }
}
