package com.dorvetor.flowerframe.api.model.modelversion

import com.google.gson.annotations.SerializedName

/** The server's current version of each catalogue. */
data class ModelVersionResponse(
    @SerializedName("blur_editor") val blurEditor: Item,
    @SerializedName("bg_lib") val bgLib: Item,
    @SerializedName("bg_lib_admob") val bgLibAdmob: Item,
    @SerializedName("bg_lib_pro") val bgLibPro: Item,
    @SerializedName("brush_lib") val brushLib: Item,
    @SerializedName("brush_lib_admob") val brushLibAdMob: Item,
    @SerializedName("brush_lib_pro") val brushLibPro: Item,
    @SerializedName("frame_lib") val frameLib: Item,
    @SerializedName("frame_lib_admob") val frameLibAdMob: Item,
    @SerializedName("frame_lib_pro") val frameLibPro: Item,
    @SerializedName("frame_lib_advanced_admob") val frameLibAdvancedAdMob: Item
) {
    data class Item(val version: Int = 0)
}
