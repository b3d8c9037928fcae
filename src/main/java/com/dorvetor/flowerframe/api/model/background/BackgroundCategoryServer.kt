/*
 * Holds one background category as received from the server, with Gson mapping each JSON key to a
 * private field, and turns it into the app's BackgroundCategory model through
 * toBackgroundCategory. It is also Parcelable, so writeToParcel and the CREATOR companion must
 * handle the fourteen fields in the same order: a Parcel stores values without names and reads
 * them back by position.
 */
package com.dorvetor.flowerframe.api.model.background

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BackgroundCategoryServer(
    @SerializedName("id")
    private val backgroundCategoryId: String = "-1",

    @SerializedName(value = "name")
    private val name: String = "",

    private val priority: Int = 0,

    private val type: Int = 1,

    @SerializedName(value = "logo_url")
    private val logoUrl: String = "",

    @SerializedName(value = "logo_thumbnail_url")
    private val logoThumbnailUrl: String = "",

    @SerializedName(value = "home_url")
    private val homeUrl: String? = null,

    @SerializedName(value = "home_thumbnail_url")
    private val homeThumbnailUrl: String? = null,

    @SerializedName(value = "is_represent")
    private val isRepresent: Boolean = false,

    @SerializedName(value = "background_color")
    private val backgroundColor: String? = null,

    @SerializedName(value = "total_items")
    private val totalItems: Int = 0,

    @SerializedName(value = "zip_file_url")
    private val zipFileUrl: String? = null,

    @SerializedName(value = "zip_file_auto_url")
    private val zipFileAutoUrl: String? = null,

    @SerializedName(value = "level_vip")
    private val levelVip: Int = 0
) : Parcelable {
    /**
     * The first four arguments are positional and must line up with BackgroundCategory's parameter
     * order.
     */
    fun toBackgroundCategory(): BackgroundCategory {
        return BackgroundCategory(
            backgroundCategoryId,
            name,
            priority,
            type,
            logoUrl = logoUrl,
            logoThumbnailUrl = logoThumbnailUrl,
            homeUrl = homeUrl,
            homeThumbnailUrl = homeThumbnailUrl,
            isRepresent = isRepresent,
            backgroundColor = backgroundColor,
            totalItems = totalItems,
            zipFileUrl = zipFileUrl,
            zipFileAutoUrl = zipFileAutoUrl,
            levelVip = levelVip
        )
    }

    /**
     * Returns 0 because none of the fields is a file descriptor that would need special
     * marshalling.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes in constructor order, and the nullable strings (homeUrl, homeThumbnailUrl,
     * backgroundColor and the two zip URLs) may be written as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(backgroundCategoryId)
        writeString(name)
        writeInt(priority)
        writeInt(type)
        writeString(logoUrl)
        writeString(logoThumbnailUrl)
        writeString(homeUrl)
        writeString(homeThumbnailUrl)
        // The flag is stored as an int, so true becomes 1 and is read back as true by the check !=
        // 0.
        writeInt(if (isRepresent) 1 else 0)
        writeString(backgroundColor)
        writeInt(totalItems)
        writeString(zipFileUrl)
        writeString(zipFileAutoUrl)
        writeInt(levelVip)
    }

    companion object CREATOR : Parcelable.Creator<BackgroundCategoryServer> {
        override fun createFromParcel(parcel: Parcel): BackgroundCategoryServer {
            // Reads the values back by position, in the order writeToParcel wrote them. The !! on
            // the id, the name and the two logo URLs holds because those properties are non-null,
            // so they were never written as null.
            return BackgroundCategoryServer(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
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

        /**
         * Creates an empty array of the requested size, as Parcelable arrays require.
         */
        override fun newArray(size: Int): Array<BackgroundCategoryServer?> {
            return arrayOfNulls(size)
        }
    }
}
