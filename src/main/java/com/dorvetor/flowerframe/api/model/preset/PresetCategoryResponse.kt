package com.dorvetor.flowerframe.api.model.preset

/** The text preset categories offered in one language. */
class PresetCategoryResponse(private val categories: MutableList<TextPresetCategory> = mutableListOf()) {
    fun getCategories() = categories
}
