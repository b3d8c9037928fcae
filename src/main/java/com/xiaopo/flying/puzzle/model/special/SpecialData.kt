/*
 * Holds thumb and mask strings, a size defaulting to 100 by 100, and flag and count fields.
 */
package com.xiaopo.flying.puzzle.model.special

data class SpecialData(
  val thumb: String = "",
  val mask: String = "",
  val width: Float = 100f,
  val height: Float = 100f,
  val isFeatured: Boolean = false,
  val priority: Int = 0,
  val isPro: Boolean = false,
  val number: Int = 1
)
