/*
 * Holds a decoded response: a count, next and previous strings, and fonts.
 */
package com.dorvetor.flowerframe.api.model.font

data class FontResponse(
    private val count: Int,
    private val next: String?,
    private val previous: String?,
    val results: List<Font>
)
