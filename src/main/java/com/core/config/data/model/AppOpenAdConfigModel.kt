package com.core.config.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Load retry settings, with the keys read for the other full-screen formats. Any absent key
 * decodes to null.
 */
@JsonClass(generateAdapter = true)
data class AppOpenAdConfigModel(
  @Json(name = "is_enable_retry")
  val isEnableRetry: Boolean?,
  @Json(name = "max_retry_count")
  val maxRetryCount: Int?,
  @Json(name = "retry_interval_second_list")
  val retryIntervalSecondList: List<Long>?,
)
