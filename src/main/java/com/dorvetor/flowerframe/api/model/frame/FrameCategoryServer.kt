/*
 * A lighter server form of a category, holding id, name, priority and total count. It can travel
 * in a Parcel and be widened into a FrameCategory through toFrameCategory.
 */
package com.dorvetor.flowerframe.api.model.frame

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FrameCategoryServer(
    @SerializedName("id")
    val frameCategoryId: String = "-1",
    val name: String = "",
    val priority: Int = 0,
    @SerializedName("total_items")
    val totalPhoto: Int = 0
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(frameCategoryId)
        dest.writeString(name)
        dest.writeInt(priority)
        dest.writeInt(totalPhoto)
    }

    /**
     * Fills the missing fields with fixed values. For example, FrameCategoryServer("5", "Roses",
     * 2, 10) becomes FrameCategory("5", "Roses", 2, "", "", false, 10) with language left at "".
     * The URLs become empty strings, not null.
     */
    fun toFrameCategory(): FrameCategory {
        return FrameCategory(
            frameCategoryId,
            name,
            priority,
            "",
            "",
            false,
            totalPhoto
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FrameCategoryServer> {
        override fun createFromParcel(parcel: Parcel): FrameCategoryServer {
            return FrameCategoryServer(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FrameCategoryServer?> {
            return arrayOfNulls(size)
        }
    }
}
