/*
 * Holds one version number per catalogue section as read with Gson. Snake_case JSON keys map
 * through SerializedName and the other sections map by property name. Each number sits inside an
 * Item object.
 */
package com.dorvetor.flowerframe.api.model.modelversion

import com.google.gson.annotations.SerializedName

/** The server's current version of each catalogue section, the sections of [Version]. */
data class ModelVersionResponse(
    @SerializedName("frame_category") val frameCategory: Item,
    val frame: Item,
    @SerializedName("sticker_category") val stickerCategory: Item,
    val sticker: Item,
    @SerializedName("background_category") val backgroundCategory: Item,
    val background: Item,
    val font: Item,
    @SerializedName("preset_category") val presetCategory: Item,
    val preset: Item,
    @SerializedName("collage_category") val collageCategory: Item,
    val collage: Item
) {
    /**
     * A version field absent from the JSON stays 0, since the only parameter has a default.
     */
    data class Item(val version: Int = 0)
}
