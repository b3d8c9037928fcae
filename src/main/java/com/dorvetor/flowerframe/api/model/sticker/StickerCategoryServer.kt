/*
 * Holds one sticker category as read from server JSON through the Gson SerializedName keys, and
 * turns it into a StickerCategory for the rest of the app. As a Parcelable, writeToParcel writes
 * all thirteen fields in a fixed order, and Creator, exposed as CREATOR, reads them back in that
 * same order.
 */
package com.dorvetor.flowerframe.api.model.sticker

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StickerCategoryServer(
    @SerializedName("id")
    private var stickerCategoryId: String = "-1",
    @SerializedName("name")
    private var categoryName: String = "",
    private var priority: Int = 0,
    @SerializedName("logo_url")
    private var categoryLogo: String = "",
    @SerializedName("logo_thumbnail_url")
    private var categoryThumbnail: String = "",
    @SerializedName("home_url")
    private var homeUrl: String? = null,
    @SerializedName("home_thumbnail_url")
    private var homeThumbnailUrl: String? = null,
    @SerializedName("is_represent")
    private var isRepresent: Boolean = false,
    @SerializedName("background_color")
    private var backgroundColor: String? = "",
    @SerializedName("total_items")
    private var totalItems: Int = 0,
    @SerializedName("zip_file_url")
    private var zipFileUrl: String? = null,
    @SerializedName("zip_file_auto_url")
    private var zipFileAutoUrl: String? = null,
    @SerializedName("level_vip")
    private var levelVip: Int = 0
) : Parcelable {

    /**
     * Copies every field across in constructor order, with null passed in the fourth slot between
     * priority and categoryLogo.
     */
    fun toStickerCategory(): StickerCategory {
        return StickerCategory(
            stickerCategoryId,
            categoryName,
            priority,
            null,
            categoryLogo,
            categoryThumbnail,
            homeUrl,
            homeThumbnailUrl,
            isRepresent,
            backgroundColor,
            totalItems,
            zipFileUrl,
            zipFileAutoUrl,
            levelVip
        )
    }

    /**
     * This write order is the parcel format, and createFromParcel reads the same types in the same
     * order. Adding, removing or reordering a field here needs the same change there, or later
     * values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(stickerCategoryId)
        parcel.writeString(categoryName)
        parcel.writeInt(priority)
        parcel.writeString(categoryLogo)
        parcel.writeString(categoryThumbnail)
        parcel.writeString(homeUrl)
        parcel.writeString(homeThumbnailUrl)
        // Boolean is stored as an int, 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (isRepresent) 1 else 0)
        parcel.writeString(backgroundColor)
        parcel.writeInt(totalItems)
        parcel.writeString(zipFileUrl)
        parcel.writeString(zipFileAutoUrl)
        parcel.writeInt(levelVip)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StickerCategoryServer> {
        override fun createFromParcel(parcel: Parcel): StickerCategoryServer {
            // The id, name, logo and thumbnail strings are read with !!, so a null there throws
            // instead of building the object; the nullable strings pass through as read.
            return StickerCategoryServer(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<StickerCategoryServer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StickerCategoryServer> = Creator()
    }
}
