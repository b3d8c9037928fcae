package com.dorvetor.flowerframe.api.model.background

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * One background image of a background category. The server lists them per category, so
 * backgroundCategoryId is stamped when a category's page is stored.
 */
@Entity(tableName = "background")
data class Background(
    @PrimaryKey
    @SerializedName("id")
    var backgroundId: String = "",
    var backgroundCategoryId: String = "-1",
    @SerializedName("image_url")
    var image: String = "",
    @SerializedName("image_thumbnail_url")
    var thumb: String = "",
    var order: Int = 0
)
