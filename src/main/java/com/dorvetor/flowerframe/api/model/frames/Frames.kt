/*
 * Holds one frame record that is filled by Gson from JSON under the snake_case keys, stored by
 * Room as a row of the "frames" table, and sent between Android components as a Parcelable. The
 * Parcel side is positional: writeToParcel and CREATOR.createFromParcel must handle the same
 * fields in the same order, so a new field has to be added to both at the same position. equals,
 * hashCode and toString are written by hand over every constructor property, so they must also be
 * updated when a field is added. toFramesPreview derives a lighter copy for lists, and
 * isSameAppearance compares only the fields that change how the frame is drawn.
 */
package com.dorvetor.flowerframe.api.model.frames

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.dorvetor.flowerframe.api.model.frame.DataCoordinates
import com.dorvetor.flowerframe.api.model.frame.DataStickerCoordinates
import com.dorvetor.flowerframe.api.model.frame.ImageSupport
import com.google.gson.annotations.SerializedName

@Entity(tableName = "frames")
data class Frames(
    @PrimaryKey
    @SerializedName("id")
    var frameId: String = "",

    /**
     * name: Tên khung类型: String
     */
    var name: String = "",

    @SerializedName("level_vip")
    var levelVip: Int = 0,

    var levelVipShow: Int = -1,

    @SerializedName("number_frame")
    var numberFrame: Int = 0,

    @SerializedName("number_index")
    var numberIndex: Int = 0,

    @Ignore
    private val description: String = "",

    @SerializedName("image_url")
    var imageUrl: String = "",

    @SerializedName("image_thumbnail_url")
    var imageThumbnailUrl: String = "",

    var thumb: String = "",

    var temp: String = "",

    @SerializedName("image_width")
    var imageWidth: Int = 0,

    @SerializedName("image_height")
    var imageHeight: Int = 0,

    @SerializedName("images")
    var imageSupport: ImageSupport? = null,

    @SerializedName("data_coordinates")
    var dataCoordinates: List<DataCoordinates> = ArrayList(),

    /**
     * Tọa độ khung hình của hình dán
     */
    @SerializedName("data_sticker_coordinates")
    var dataStickerCoordinates: List<DataStickerCoordinates> = ArrayList(),

    @SerializedName("data_preset_text")
    var dataPresetText: List<DataPresetText> = ArrayList(),

    @SerializedName("data_upload_preset_text")
    var dataUploadPresetText: List<DataUploadPresetText> = ArrayList(),

    @SerializedName("categories_ids")
    var categoriesIds: List<String> = ArrayList(),

    var isDownloaded: Boolean = false,

    var isUpdate: Boolean = false
) : Parcelable {

    /**
     * Downloaded and no pending update.
     */
    fun getIsReady(): Boolean {
        // A frame that is downloaded but flagged for update is not ready, for example isDownloaded
        // = true with isUpdate = true gives false.
        return isDownloaded && !isUpdate
    }

    /**
     * name, numberIndex, description, imageSupport and the coordinate and preset text lists are
     * left out of the preview. categoriesIds is copied into a new mutable list, so changing the
     * preview's list does not change this frame's list.
     */
    fun toFramesPreview(): FramesPreview {
        return FramesPreview(
            frameId,
            levelVip,
            levelVipShow,
            numberFrame,
            imageUrl,
            imageThumbnailUrl,
            thumb,
            temp,
            imageWidth,
            imageHeight,
            categoriesIds.toMutableList(),
            isDownloaded,
            isUpdate
        )
    }

    /**
     * Only the two image URLs and the sticker coordinates are compared, so two frames that differ
     * only in name, levelVip or isDownloaded count as the same appearance. TextUtils.equals treats
     * two nulls as equal, and the list comparison goes element by element through
     * DataStickerCoordinates.equals.
     */
    fun isSameAppearance(frames: Frames): Boolean {
        if (!TextUtils.equals(imageUrl, frames.imageUrl)) {
            return false
        }
        if (!TextUtils.equals(imageThumbnailUrl, frames.imageThumbnailUrl)) {
            return false
        }
        if (dataStickerCoordinates != frames.dataStickerCoordinates) {
            return false
        }
        return true
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * This overrides the equality that the data class would generate and compares every
     * constructor property, including the private description.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Frames) return false

        if (frameId != other.frameId) return false
        if (name != other.name) return false
        if (levelVip != other.levelVip) return false
        if (levelVipShow != other.levelVipShow) return false
        if (numberFrame != other.numberFrame) return false
        if (numberIndex != other.numberIndex) return false
        if (description != other.description) return false
        if (imageUrl != other.imageUrl) return false
        if (imageThumbnailUrl != other.imageThumbnailUrl) return false
        if (thumb != other.thumb) return false
        if (temp != other.temp) return false
        if (imageWidth != other.imageWidth) return false
        if (imageHeight != other.imageHeight) return false
        if (imageSupport != other.imageSupport) return false
        if (dataCoordinates != other.dataCoordinates) return false
        if (dataStickerCoordinates != other.dataStickerCoordinates) return false
        if (dataPresetText != other.dataPresetText) return false
        if (dataUploadPresetText != other.dataUploadPresetText) return false
        if (categoriesIds != other.categoriesIds) return false
        if (isDownloaded != other.isDownloaded) return false
        if (isUpdate != other.isUpdate) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal frames hash alike. Multiplying by 31 may overflow
     * Int and wrap, which only mixes the bits.
     */
    override fun hashCode(): Int {
        var result = frameId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + levelVip.hashCode()
        result = 31 * result + levelVipShow.hashCode()
        result = 31 * result + numberFrame.hashCode()
        result = 31 * result + numberIndex.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + imageThumbnailUrl.hashCode()
        result = 31 * result + thumb.hashCode()
        result = 31 * result + temp.hashCode()
        result = 31 * result + imageWidth.hashCode()
        result = 31 * result + imageHeight.hashCode()
        result = 31 * result + (imageSupport?.hashCode() ?: 0)
        result = 31 * result + dataCoordinates.hashCode()
        result = 31 * result + dataStickerCoordinates.hashCode()
        result = 31 * result + dataPresetText.hashCode()
        result = 31 * result + dataUploadPresetText.hashCode()
        result = 31 * result + categoriesIds.hashCode()
        result = 31 * result + isDownloaded.hashCode()
        result = 31 * result + isUpdate.hashCode()
        return result
    }

    override fun toString(): String {
        return "Frames(frameId=$frameId, name=$name, levelVip=$levelVip, levelVipShow=$levelVipShow, numberFrame=$numberFrame, numberIndex=$numberIndex, description=$description, imageUrl=$imageUrl, imageThumbnailUrl=$imageThumbnailUrl, thumb=$thumb, temp=$temp, imageWidth=$imageWidth, imageHeight=$imageHeight, imageSupport=$imageSupport, dataCoordinates=$dataCoordinates, dataStickerCoordinates=$dataStickerCoordinates, dataPresetText=$dataPresetText, dataUploadPresetText=$dataUploadPresetText, categoriesIds=$categoriesIds, isDownloaded=$isDownloaded, isUpdate=$isUpdate)"
    }

    /**
     * Parcel reads are positional, so this write order is the format that createFromParcel
     * decodes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(frameId)
        dest.writeString(name)
        dest.writeInt(levelVip)
        dest.writeInt(levelVipShow)
        dest.writeInt(numberFrame)
        dest.writeInt(numberIndex)
        dest.writeString(description)
        dest.writeString(imageUrl)
        dest.writeString(imageThumbnailUrl)
        dest.writeString(thumb)
        dest.writeString(temp)
        dest.writeInt(imageWidth)
        dest.writeInt(imageHeight)
        // A 0 or 1 flag comes before the optional imageSupport, so the reader knows whether any
        // ImageSupport bytes follow.
        if (imageSupport == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            imageSupport?.writeToParcel(dest, flags)
        }
        // Each list is written as its size followed by its elements, and the reader uses that size
        // as its loop count.
        dest.writeInt(dataCoordinates.size)
        dataCoordinates.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(dataStickerCoordinates.size)
        dataStickerCoordinates.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(dataPresetText.size)
        dataPresetText.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(dataUploadPresetText.size)
        dataUploadPresetText.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeStringList(categoriesIds)
        // Booleans are stored as ints, 1 for true and 0 for false.
        dest.writeInt(if (isDownloaded) 1 else 0)
        dest.writeInt(if (isUpdate) 1 else 0)
    }

    /**
     * Android finds the creator through a static field named CREATOR, which a companion object
     * with this name provides.
     */
    companion object CREATOR : Parcelable.Creator<Frames> {
        override fun createFromParcel(parcel: Parcel): Frames {
            // Arguments are passed by position in constructor order and must match the write
            // order. The !! checks throw if a string is null, which does not happen for strings
            // written from the non-null properties.
            return Frames(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else
                    ImageSupport.CREATOR.createFromParcel(parcel),
                ArrayList<DataCoordinates>().apply {
                    // The count written before the list is read first, so a count of 0 gives an
                    // empty list and no elements are consumed.
                    repeat(parcel.readInt()) {
                        add(DataCoordinates.CREATOR.createFromParcel(parcel))
                    }
                },
                ArrayList<DataStickerCoordinates>().apply {
                    repeat(parcel.readInt()) {
                        add(DataStickerCoordinates.CREATOR.createFromParcel(parcel))
                    }
                },
                ArrayList<DataPresetText>().apply {
                    repeat(parcel.readInt()) {
                        add(DataPresetText.CREATOR.createFromParcel(parcel))
                    }
                },
                ArrayList<DataUploadPresetText>().apply {
                    repeat(parcel.readInt()) {
                        add(DataUploadPresetText.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Gives an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<Frames?> {
            return arrayOfNulls(size)
        }
    }
}
