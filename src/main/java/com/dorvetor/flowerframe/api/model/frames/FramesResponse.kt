/*
 * Paged frame list with total count and private next/previous links.
 */
package com.dorvetor.flowerframe.api.model.frames

data class FramesResponse(
    val count: Int = 0,
    private val next: String? = null,
    private val previous: String? = null,
    val results: List<Frames> = listOf()
)
