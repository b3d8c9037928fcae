package com.dorvetor.flowerframe.api.model

/** The title row of a sticker or background category in the shop detail list. */
data class ShopTitle(
    val categoryId: String,
    val homeThumbnailUrl: String,
    val zipFileUrl: String?,
    val zipFileAutoUrl: String?,
    val name: String,
    val totalItems: Int,
    val isSticker: Boolean,
    val levelVip: Int,
    val levelVipShow: Int,
    val logo: String
) {
    val count: Int get() = totalItems

    fun isStickerCategory() = isSticker
}
