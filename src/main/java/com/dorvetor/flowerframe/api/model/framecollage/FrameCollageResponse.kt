/*
 * Holds the server's collage list, which is empty when built without one.
 */
package com.dorvetor.flowerframe.api.model.framecollage

data class FrameCollageResponse(val collages: List<FrameCollageServer> = listOf())
