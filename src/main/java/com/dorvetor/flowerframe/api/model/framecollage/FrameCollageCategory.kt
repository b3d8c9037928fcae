/*
 * Room row for a frame collage category, keeping the server's imageUrl beside the local imagePath.
 * isSameImageUrl compares the stored URL with another one.
 */
package com.dorvetor.flowerframe.api.model.framecollage

import android.text.TextUtils
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A frame collage category; imagePath is the local copy of imageUrl.
 */
@Entity(tableName = "frame_collage_category")
data class FrameCollageCategory(
    @PrimaryKey
    var id: String = "",
    var name: String = "",
    var position: Int = 0,
    @SerializedName("image_url")
    var imageUrl: String = "",
    var imagePath: String = ""
) {
    /**
     * TextUtils.equals compares by content and accepts null, returning true only for equal text.
     */
    fun isSameImageUrl(url: String): Boolean = TextUtils.equals(imageUrl, url)
}
