/*
 * Describes a frame category that is filled from JSON through the SerializedName keys, stored as a
 * Room row in frame_category keyed by frameCategoryId, and passed between components as a
 * Parcelable. writeToParcel and createFromParcel must list the eight fields in the same order and
 * with the same types, or every later field shifts.
 */
package com.dorvetor.flowerframe.api.model.frame

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "frame_category")
data class FrameCategory(
    @SerializedName("id")
    @PrimaryKey
    val frameCategoryId: String = "-1",
    val name: String = "",
    val priority: Int = 0,
    @SerializedName("home_url")
    val homeUrl: String? = null,
    @SerializedName("home_thumbnail_url")
    val homeThumbnailUrl: String? = null,
    @SerializedName("is_represent")
    val isRepresent: Boolean = false,
    @SerializedName("total_items")
    val totalPhoto: Int = 0,
    val language: String = ""
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(frameCategoryId)
        dest.writeString(name)
        dest.writeInt(priority)
        dest.writeString(homeUrl)
        dest.writeString(homeThumbnailUrl)
        // The flag travels as an int, 1 for true and 0 for false. createFromParcel treats any
        // nonzero value as true.
        dest.writeInt(if (isRepresent) 1 else 0)
        dest.writeInt(totalPhoto)
        dest.writeString(language)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FrameCategory> {
        override fun createFromParcel(parcel: Parcel): FrameCategory {
            return FrameCategory(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FrameCategory?> {
            return arrayOfNulls(size)
        }
    }
}
