/*
 * Wraps the server's category list, which is empty when built without one.
 */
package com.dorvetor.flowerframe.api.model.framecollage

data class FrameCollageCategoryResponse(val categories: List<FrameCollageCategoryServer> = listOf())
