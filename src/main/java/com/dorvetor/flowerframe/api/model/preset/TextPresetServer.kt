/*
 * Holds a text preset as the server sends it: Gson fills the private fields from the JSON keys
 * given in the annotations, and `toTextPreset` copies them into a `TextPreset`. The class is also
 * `Parcelable`. `writeToParcel` writes four strings and then the nested `TextPresetData` content.
 * `createFromParcel` must read them back in exactly that order.
 */
package com.dorvetor.flowerframe.api.model.preset

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TextPresetServer(
    private val id: String = "",
    @SerializedName("image_url") private val url: String = "",
    @SerializedName("image_thumbnail_url") private val thumbUrl: String = "",
    @SerializedName("zip_file_url") private val zipFileUrl: String = "",
    @SerializedName("data") private val textPresetData: TextPresetData = TextPresetData()
) : Parcelable {

    fun toTextPreset(): TextPreset =
        TextPreset(
            id = id,
            url = url,
            thumbUrl = thumbUrl,
            zipFileUrl = zipFileUrl,
            textPresetData = textPresetData
        )

    companion object CREATOR : Parcelable.Creator<TextPresetServer> {
        // Reads id, url, thumbUrl and zipFileUrl in write order, then the nested data from the
        // same parcel position. Each `!!` throws if `readString` returns null.
        override fun createFromParcel(parcel: Parcel): TextPresetServer =
            TextPresetServer(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                TextPresetData.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<TextPresetServer?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
        parcel.writeString(thumbUrl)
        parcel.writeString(zipFileUrl)
        // The nested data is written inline with no class marker, so the reader has to call
        // `TextPresetData.CREATOR` directly instead of `readParcelable`.
        textPresetData.writeToParcel(parcel, flags)
    }
}
