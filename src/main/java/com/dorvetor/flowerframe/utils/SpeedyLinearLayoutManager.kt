/*
 * A LinearLayoutManager whose smooth scrolls take their pace from a caller-supplied timeScroll
 * value instead of the scroller's own default. Each smoothScrollToPosition call builds a new
 * LinearSmoothScroller, which derives its per-pixel speed from timeScroll and the screen's
 * densityDpi. The scroll starts only when the target lies inside the current item count.
 */
package com.dorvetor.flowerframe.utils

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SpeedyLinearLayoutManager : LinearLayoutManager {
  private var timeScroll: Float

  constructor(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
    timeScroll: Float
  ) : super(context, orientation, reverseLayout) {
    this.timeScroll = timeScroll
  }

  fun getTimeScroll(): Float {
    return timeScroll
  }

  companion object {}

  override fun smoothScrollToPosition(
    recyclerView: RecyclerView,
    state: RecyclerView.State,
    position: Int
  ) {
    try {
      val linearSmoothScroller: LinearSmoothScroller =
          object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
              // This value is milliseconds per pixel, so a larger timeScroll scrolls more slowly:
              // timeScroll 100 on a 400 dpi screen gives 0.25 ms per pixel.
              return timeScroll / displayMetrics.densityDpi
            }
          }
      // Out-of-range targets are ignored without scrolling, and so is every position when the list
      // has no items.
      if (position in 0 until state.itemCount) {
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
