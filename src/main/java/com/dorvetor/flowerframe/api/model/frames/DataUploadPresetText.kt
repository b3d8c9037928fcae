/*
 * Carries an id with optional text preset data, which Gson maps from the "data" JSON key, and
 * moves both through a Parcel. The id is written first, then a 0/1 marker, then the preset's own
 * fields. createFromParcel reads them back in the same order, so both sides must change together.
 */
package com.dorvetor.flowerframe.api.model.frames

import android.os.Parcel
import android.os.Parcelable
import com.dorvetor.flowerframe.api.model.preset.TextPresetData
import com.google.gson.annotations.SerializedName

data class DataUploadPresetText(
    private var id: String = "",
    @SerializedName("data")
    private var frameDataPresetText: TextPresetData? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A local copy lets the nullable var smart-cast to non-null after the check.
        val frameDataPresetText = this.frameDataPresetText
        // Marker int tells the reader whether the preset text follows
        if (frameDataPresetText == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        frameDataPresetText.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataUploadPresetText> {
        override fun createFromParcel(parcel: Parcel): DataUploadPresetText {
            return DataUploadPresetText(
                parcel.readString()!!,
                parcel.readInt().takeIf { it != 0 }?.let { TextPresetData.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<DataUploadPresetText?> {
            return arrayOfNulls(size)
        }
    }
}
