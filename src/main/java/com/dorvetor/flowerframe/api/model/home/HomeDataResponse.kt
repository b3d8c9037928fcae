package com.dorvetor.flowerframe.api.model.home

import com.dorvetor.flowerframe.api.model.background.BackgroundCategoryServer
import com.dorvetor.flowerframe.api.model.frame.FrameCategoryServer
import com.dorvetor.flowerframe.api.model.sticker.StickerCategoryServer
import com.google.gson.annotations.SerializedName

/** The categories of the home screen's three catalogues, in the requested language. */
data class HomeDataResponse(
    @SerializedName("frame_categories")
    val frameCategories: List<FrameCategoryServer> = listOf(),
    @SerializedName("sticker_categories")
    val stickerCategories: List<StickerCategoryServer> = listOf(),
    @SerializedName("background_categories")
    val backgroundCategories: List<BackgroundCategoryServer> = listOf()
)
