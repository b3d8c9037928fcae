/*
 * Wraps one page of backgrounds, and only results is readable from outside.
 */
package com.dorvetor.flowerframe.api.model.background

data class BackgroundResponse(
    private val count: Int,
    private val next: String?,
    private val previous: String?,
    val results: List<Background>
)
