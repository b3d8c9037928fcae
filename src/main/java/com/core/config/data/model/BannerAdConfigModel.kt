package com.core.config.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Banner retry settings; the keys are those of BannerAdConfigModelJsonAdapter. Any absent key
 * decodes to null.
 */
@JsonClass(generateAdapter = true)
class BannerAdConfigModel(
  @Json(name = "is_enable_retry")
  val isEnableRetry: Boolean?,
  @Json(name = "max_retry_count")
  val maxRetryCount: Int?,
  @Json(name = "is_hide_when_error")
  val isHideWhenError: Boolean?,
  @Json(name = "retry_interval_second_list")
  val retryIntervalSecondList: List<Long>?,
)
