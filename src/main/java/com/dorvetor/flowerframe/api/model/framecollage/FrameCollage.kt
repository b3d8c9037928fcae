package com.dorvetor.flowerframe.api.model.framecollage

import android.text.TextUtils
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A frame collage; listPartImage holds the paths of its unzipped part images once downloaded.
 */
@Entity(tableName = "frame_collage")
data class FrameCollage(
    @PrimaryKey
    var id: String = "",
    var name: String = "",
    @SerializedName("parent_width")
    var parentWidth: Int = 0,
    @SerializedName("parent_height")
    var parentHeight: Int = 0,
    @SerializedName("image_thumbnail_url")
    var imageThumbUrl: String = "",
    var thumb: String = "",
    @SerializedName("zip_file_url")
    var zipFileUrl: String = "",
    var frameCollageCategoryId: String = "",
    var isDownloaded: Boolean = false,
    var listPartImage: List<String> = ArrayList(),
    var isUpdate: Boolean = false
) {
    /**
     * True when both download URLs are unchanged.
     */
    fun isSameSource(frameCollage: FrameCollage): Boolean =
        TextUtils.equals(zipFileUrl, frameCollage.zipFileUrl) &&
            TextUtils.equals(imageThumbUrl, frameCollage.imageThumbUrl)
}
