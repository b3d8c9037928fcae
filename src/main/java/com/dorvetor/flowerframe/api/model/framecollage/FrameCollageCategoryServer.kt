/*
 * toEntity copies every field into a FrameCollageCategory row, leaving imagePath at its empty
 * default.
 */
package com.dorvetor.flowerframe.api.model.framecollage

import com.google.gson.annotations.SerializedName

/** A frame-collage category as the server sends it. */
data class FrameCollageCategoryServer(
    val id: String = "",
    val name: String = "",
    val position: Int = 0,
    @SerializedName("image_url")
    val imageUrl: String = ""
) {
    fun toEntity() = FrameCollageCategory(id = id, name = name, position = position, imageUrl = imageUrl)
}
