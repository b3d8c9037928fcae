package com.dorvetor.flowerframe.api.model.preset

import com.google.gson.annotations.SerializedName

/** One page of a preset category's presets. */
class PresetPageResponse(
    val count: Int = 0,
    val next: String? = null,
    val previous: String? = null,
    @SerializedName("results") private val items: List<TextPresetServer> = listOf()
) {
    fun getItems() = items
}
