package com.core.config.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Whether the consent step runs at start, and how long the splash waits for consent and the ads
 * SDK before it goes on. Any absent key decodes to null.
 */
@JsonClass(generateAdapter = true)
data class RequestConsentConfigModel(
  @Json(name = "is_enable")
  val isEnable: Boolean?,
  @Json(name = "time_out")
  val timeOut: Long?,
)
