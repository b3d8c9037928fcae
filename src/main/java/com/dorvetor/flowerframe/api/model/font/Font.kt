/*
 * Defines a font record that is stored in the Room table "font", filled from JSON through the
 * snake_case Gson names, and passed between Android components as a Parcelable. Fields marked
 * @Ignore are kept out of the database, but writeToParcel still writes them and Creator reads them
 * back. The parcel format depends on position: writeToParcel writes the fifteen constructor values
 * in order, and createFromParcel passes them back positionally in that same order.
 */
package com.dorvetor.flowerframe.api.model.font

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "font")
data class Font(
    @PrimaryKey
    var id: String = "",
    var name: String = "",
    @SerializedName("font_url")
    var fontUrl: String = "",
    @SerializedName("image_url")
    var imageUrl: String = "",
    var fontPath: String = "",
    var thumb: String = "",
    @Ignore
    private val description: String = "",
    @SerializedName("is_represent")
    var isRepresent: Boolean = false,
    var isDownloaded: Boolean = false,
    @SerializedName("level_vip")
    var levelVip: Int = 0,
    var isUpdate: Boolean = false,
    @Ignore
    var isDownloading: Boolean = false,
    @Ignore
    var progress: Int = 0,
    @Ignore
    private val isAsset: Boolean = false,
    @Ignore
    var isSelected: Boolean = false
) : Parcelable {
    /**
     * A font counts as usable only when it is downloaded and has no pending update, so
     * isDownloaded true with isUpdate true gives false.
     */
    fun isAvailable() = isDownloaded && !isUpdate

    /**
     * Compares only the two URLs and ignores id, name and local paths; TextUtils.equals treats two
     * nulls as equal.
     */
    fun isSameSource(font: Font): Boolean {
        return TextUtils.equals(fontUrl, font.fontUrl) && TextUtils.equals(imageUrl, font.imageUrl)
    }

    /**
     * Booleans are written as 1 or 0 ints. Adding, removing or reordering a field here must be
     * matched in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(fontUrl)
        parcel.writeString(imageUrl)
        parcel.writeString(fontPath)
        parcel.writeString(thumb)
        parcel.writeString(description)
        parcel.writeInt(if (isRepresent) 1 else 0)
        parcel.writeInt(if (isDownloaded) 1 else 0)
        parcel.writeInt(levelVip)
        parcel.writeInt(if (isUpdate) 1 else 0)
        parcel.writeInt(if (isDownloading) 1 else 0)
        parcel.writeInt(progress)
        parcel.writeInt(if (isAsset) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Font> {
        override fun createFromParcel(parcel: Parcel): Font {
            // Any nonzero int reads back as true, and each !! throws if a string comes back null.
            return Font(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Font?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Font> = Creator()
    }
}
