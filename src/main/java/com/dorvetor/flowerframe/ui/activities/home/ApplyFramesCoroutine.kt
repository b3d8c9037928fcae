/*
 * Forwards the given frames unchanged to the listener's onFilterClick, synchronously.
 */
package com.dorvetor.flowerframe.ui.activities.home

import com.dorvetor.flowerframe.api.model.frames.Frames
import unnamed.FilterClickListener

private fun applyFramesCoroutine(callback: FilterClickListener, frames: Frames) {
    callback.onFilterClick(frames)
}
