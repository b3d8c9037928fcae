/*
 * Wraps one page of ItemStickerServer results; count, next and previous stay private.
 */
package com.dorvetor.flowerframe.api.model.sticker

data class StickerResponse(
    private val count: Int = 0,
    private val next: String? = null,
    private val previous: String? = null,
    val results: List<ItemStickerServer>
)
