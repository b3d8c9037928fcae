/*
 * Holds native ad settings bound by @Json to snake_case keys, all of them nullable. It is a plain
 * class rather than a data class, so it has no value-based equals, hashCode or copy.
 */
package com.core.config.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NativeAdConfigModel(
  // Ad load retry
  @Json(name = "is_enable_retry")
  val isEnableRetry: Boolean?,
  @Json(name = "max_retry_count")
  val maxRetryCount: Int?,
  @Json(name = "is_hide_when_error")
  val isHideWhenError: Boolean?,
  // Native ads config
  @Json(name = "expired_time_second")
  val expiredTimeSecond: Int?,
  // Retry interval
  @Json(name = "retry_interval_second_list")
  val retryIntervalSecondList: List<Long>?,
)
