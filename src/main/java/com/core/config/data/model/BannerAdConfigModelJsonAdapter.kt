/*
 * Parses a JSON object into a BannerAdConfigModel by matching each key against a fixed name list
 * and reading its value with the Moshi adapter for that field's type. The constructor fetches
 * these adapters from the given Moshi instance once, and fromJson reuses them on every call. Keys
 * not in the list are skipped. Only reading is supported: toJson throws.
 */
package com.core.config.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BannerAdConfigModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BannerAdConfigModel>() {
  /**
   * This order sets the indexes selectName returns, so 0 to 3 in the when below map to these keys
   * in turn.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_enable_retry",
      "max_retry_count",
      "is_hide_when_error",
      "retry_interval_second_list")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isEnableRetry")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "maxRetryCount")

  private val listOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "retryIntervalSecondList")

  override fun fromJson(reader: JsonReader): BannerAdConfigModel {
    var isEnableRetry: Boolean? = null
    var maxRetryCount: Int? = null
    var isHideWhenError: Boolean? = null
    var retryIntervalSecondList: List<Long>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that never appears leaves its variable null, and a repeated key lets the later
        // value overwrite the earlier one.
        0 -> isEnableRetry = booleanAdapter.fromJson(reader)
        1 -> maxRetryCount = intAdapter.fromJson(reader)
        2 -> isHideWhenError = booleanAdapter.fromJson(reader)
        3 -> retryIntervalSecondList = listOfLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the caller's reader is left just after this object.
    reader.endObject()
    return BannerAdConfigModel(
        isEnableRetry = isEnableRetry,
        maxRetryCount = maxRetryCount,
        isHideWhenError = isHideWhenError,
        retryIntervalSecondList = retryIntervalSecondList
    )
  }

  override fun toJson(writer: JsonWriter, value: BannerAdConfigModel?) {
    throw UnsupportedOperationException()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("BannerAdConfigModel").append(')')
  }
}
