/*
 * Maps a server collage to its FrameCollage Room row. toEntity moves categoryId into
 * frameCollageCategoryId and leaves thumb, isDownloaded, listPartImage and isUpdate at their
 * defaults. A new row therefore starts as not downloaded, with no part image paths.
 */
package com.dorvetor.flowerframe.api.model.framecollage

import com.google.gson.annotations.SerializedName

/** A frame collage as the server sends it, with the category it belongs to. */
data class FrameCollageServer(
    val id: String = "",
    val name: String = "",
    @SerializedName("parent_width")
    val parentWidth: Int = 0,
    @SerializedName("parent_height")
    val parentHeight: Int = 0,
    @SerializedName("image_thumbnail_url")
    val imageThumbUrl: String = "",
    @SerializedName("zip_file_url")
    val zipFileUrl: String = "",
    @SerializedName("category_id")
    val categoryId: String = ""
) {
    fun toEntity() = FrameCollage(
        id = id,
        name = name,
        parentWidth = parentWidth,
        parentHeight = parentHeight,
        imageThumbUrl = imageThumbUrl,
        zipFileUrl = zipFileUrl,
        frameCollageCategoryId = categoryId
    )
}
