/*
 * Models one background category in three roles: a record parsed by Gson from the server, a Room
 * row in table background_category, and a Parcelable passed between Android components. Server
 * keys map through @SerializedName, and the remaining properties use their own names. The local
 * download flags isDownloaded, isUpdate and timeDownload are stored by Room, while isDownloading
 * and progress are marked @Ignore but still travel through the parcel. Helper members derive
 * availability, pick the zip URL to download and compare URLs with another instance. writeToParcel
 * and CREATOR must handle all 21 properties in the same order and with the same types.
 */
package com.dorvetor.flowerframe.api.model.background

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "background_category")
data class BackgroundCategory(
    @SerializedName("id")
    @PrimaryKey
    var backgroundCategoryId: String = "-1",
    @SerializedName("name")
    var name: String = "",
    var priority: Int = 0,
    var type: Int = 1,
    var thumb: String = "",
    @SerializedName("logo_url")
    var logoUrl: String = "",
    @SerializedName("logo_thumbnail_url")
    var logoThumbnailUrl: String = "",
    @SerializedName("home_url")
    var homeUrl: String? = null,
    @SerializedName("home_thumbnail_url")
    var homeThumbnailUrl: String? = null,
    @SerializedName("is_represent")
    var isRepresent: Boolean = false,
    @SerializedName("background_color")
    var backgroundColor: String? = null,
    @SerializedName("total_items")
    var totalItems: Int = 0,
    @SerializedName("zip_file_url")
    var zipFileUrl: String? = null,
    @SerializedName("zip_file_auto_url")
    var zipFileAutoUrl: String? = null,
    @SerializedName("level_vip")
    var levelVip: Int = 0,
    var levelVipShow: Int = -1,
    var isDownloaded: Boolean = false,
    @Ignore
    var isDownloading: Boolean = false,
    @Ignore
    var progress: Int = 0,
    var isUpdate: Boolean = false,
    var timeDownload: Long = 0L
) : Parcelable {

    /**
     * True only when the category is downloaded and not flagged for update; for example,
     * isDownloaded=true with isUpdate=true gives false.
     */
    val isAvailable : Boolean
        get() = isDownloaded && isUpdate == false

    fun getDownloadUrl() : String? {
        // TextUtils.isEmpty treats null and "" alike, so a null or empty zipFileAutoUrl falls back
        // to zipFileUrl, which may itself be null, and any non-empty auto URL always wins.
        return if (TextUtils.isEmpty(zipFileAutoUrl)) {
            zipFileUrl
        } else {
            zipFileAutoUrl
        }
    }

    /**
     * TextUtils.equals counts two nulls as equal, and only these four thumbnail and zip URLs are
     * compared, so differences in logoUrl, homeUrl or other fields still return true.
     */
    fun hasSameUrls(backgroundCategory: BackgroundCategory) =
        TextUtils.equals(logoThumbnailUrl, backgroundCategory.logoThumbnailUrl)
                && TextUtils.equals(homeThumbnailUrl, backgroundCategory.homeThumbnailUrl)
                && TextUtils.equals(zipFileUrl, backgroundCategory.zipFileUrl)
                && TextUtils.equals(zipFileAutoUrl, backgroundCategory.zipFileAutoUrl)

    /**
     * Returns true whenever the given URL differs from the stored logo thumbnail, including when
     * the stored value is "" and the new one is not.
     */
    fun isLogoThumbnailChanged(logoThumbnailUrlNew: String): Boolean =
        !TextUtils.equals(logoThumbnailUrlNew, this.logoThumbnailUrl)


    companion object {
        // @JvmField exposes CREATOR as a static field, which is the name Android's Parcelable
        // mechanism looks up.
        @JvmField
        val CREATOR: Parcelable.Creator<com.dorvetor.flowerframe.api.model.background.BackgroundCategory> =
            object : Parcelable.Creator<com.dorvetor.flowerframe.api.model.background.BackgroundCategory> {
                override fun createFromParcel(parcel: Parcel): com.dorvetor.flowerframe.api.model.background.BackgroundCategory {
                    // Arguments map by position to the constructor and are read in exactly the
                    // order writeToParcel writes them, with booleans restored as nonzero ints; the
                    // !! reads throw NullPointerException if the parcel holds null for a non-null
                    // String.
                    return com.dorvetor.flowerframe.api.model.background.BackgroundCategory(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readLong()
                    )
                }

                // Returns an all-null array of the requested size for the framework to fill when
                // unparceling arrays.
                override fun newArray(size: Int): Array<com.dorvetor.flowerframe.api.model.background.BackgroundCategory?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each Boolean is written as 1 or 0, and isDownloading and progress are included even though
     * Room ignores them, so in-flight download state survives parceling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(backgroundCategoryId)
        dest.writeString(name)
        dest.writeInt(priority)
        dest.writeInt(type)
        dest.writeString(thumb)
        dest.writeString(logoUrl)
        dest.writeString(logoThumbnailUrl)
        dest.writeString(homeUrl)
        dest.writeString(homeThumbnailUrl)
        dest.writeInt(if (isRepresent) 1 else 0)
        dest.writeString(backgroundColor)
        dest.writeInt(totalItems)
        dest.writeString(zipFileUrl)
        dest.writeString(zipFileAutoUrl)
        dest.writeInt(levelVip)
        dest.writeInt(levelVipShow)
        dest.writeInt(if (isDownloaded) 1 else 0)
        dest.writeInt(if (isDownloading) 1 else 0)
        dest.writeInt(progress)
        dest.writeInt(if (isUpdate) 1 else 0)
        dest.writeLong(timeDownload)
    }

}
