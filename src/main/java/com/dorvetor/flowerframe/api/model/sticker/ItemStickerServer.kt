/*
 * Carries the three sticker fields the server returns and is parcelable as three strings in
 * declaration order. `toItemSticker` turns it into the stored `ItemSticker`. Fields the server
 * does not supply are given fixed values during that conversion.
 */
package com.dorvetor.flowerframe.api.model.sticker

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ItemStickerServer(
    @SerializedName("id") private val stickerId: String = "",
    @SerializedName("image_url") private val imageUrl: String = "",
    @SerializedName("image_thumbnail_url") private val imageThumbnailUrl: String = ""
) : Parcelable {

    /**
     * Category, temp and thumb become empty strings, not `ItemSticker`'s "-1" category default.
     * `isAsset` keeps its default of false.
     */
    fun toItemSticker(): ItemSticker =
        ItemSticker(
            stickerId = stickerId,
            stickerCategoryId = "",
            temp = "",
            thumb = "",
            imageUrl = imageUrl,
            imageThumbnailUrl = imageThumbnailUrl
        )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stickerId)
        parcel.writeString(imageUrl)
        parcel.writeString(imageThumbnailUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemStickerServer> {
        /**
         * Reads the three strings in the same order `writeToParcel` writes them. Each `!!` throws
         * on a null string.
         */
        override fun createFromParcel(parcel: Parcel): ItemStickerServer {
            return ItemStickerServer(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ItemStickerServer?> {
            return arrayOfNulls(size)
        }
    }
}
