package com.dorvetor.flowerframe.api.model.preset

class PresetCategoryResponse(private val categories: MutableList<TextPresetCategoryServer> = mutableListOf()) {
    fun getCategories() = categories
}
