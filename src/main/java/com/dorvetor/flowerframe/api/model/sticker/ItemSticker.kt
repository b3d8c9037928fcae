/*
 * Represents a sticker in three forms: a Room row in the "sticker" table keyed by `stickerId`, a
 * Gson target for the id and image URL keys, and a `Parcelable`. The parcel layout is six strings
 * in constructor order followed by one int for `isAsset`. `writeToParcel` and `createFromParcel`
 * must keep that layout in sync.
 */
package com.dorvetor.flowerframe.api.model.sticker

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "sticker")
data class ItemSticker(
    @PrimaryKey @SerializedName("id") val stickerId: String = "",
    var stickerCategoryId: String = "-1",
    var temp: String = "",
    var thumb: String = "",
    @SerializedName("image_url") val imageUrl: String = "",
    @SerializedName("image_thumbnail_url") val imageThumbnailUrl: String = "",
    val isAsset: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stickerId)
        parcel.writeString(stickerCategoryId)
        parcel.writeString(temp)
        parcel.writeString(thumb)
        parcel.writeString(imageUrl)
        parcel.writeString(imageThumbnailUrl)
        // Parcel has no boolean write here, so true is stored as 1 and false as 0. The reader
        // treats any non-zero value as true.
        parcel.writeInt(if (isAsset) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemSticker> {
        /**
         * Positional arguments follow constructor order, which matches the write order. Each `!!`
         * throws if a string field was written as null.
         */
        override fun createFromParcel(parcel: Parcel): ItemSticker {
            return ItemSticker(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ItemSticker?> {
            return arrayOfNulls(size)
        }
    }
}
