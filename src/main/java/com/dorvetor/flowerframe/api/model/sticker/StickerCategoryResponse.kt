/*
 * One page of server sticker categories, with total count and neighbouring pages.
 */
package com.dorvetor.flowerframe.api.model.sticker

data class StickerCategoryResponse(
    val count: Int = 0,
    val next: String? = null,
    val previous: String? = null,
    val results: List<StickerCategoryServer> = listOf()
)
