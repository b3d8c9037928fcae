package com.core.config.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * App-wide switches. Any absent key decodes to null, which reads as off.
 */
@JsonClass(generateAdapter = true)
data class AppConfigModel(
  @Json(name = "is_premium")
  val premium: Boolean?,
  @Json(name = "is_full_screen_native")
  val fullScreenNative: Boolean?,
) {
  fun isPremium(): Boolean = premium == true

  fun isFullScreen(): Boolean = fullScreenNative == true
}
