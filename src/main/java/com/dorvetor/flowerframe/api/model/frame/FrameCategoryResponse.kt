package com.dorvetor.flowerframe.api.model.frame

/**
 * One page of categories, with a total count and optional next and previous strings.
 */
data class FrameCategoryResponse(
    val count: Int, val next: String?,
    val previous: String?, val results: List<FrameCategory>
)
