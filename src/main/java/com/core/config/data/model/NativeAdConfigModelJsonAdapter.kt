/*
 * Parses a JSON object into a NativeAdConfigModel. Each key is matched by selectName against a
 * fixed name list, its value is read with the Moshi adapter for that field's type, and unknown
 * keys are skipped. Adapters are fetched from Moshi once at construction and shared across calls,
 * so one Int adapter serves both maxRetryCount and expiredTimeSecond. Writing is not supported:
 * toJson throws.
 */
package com.core.config.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NativeAdConfigModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NativeAdConfigModel>() {
  /**
   * Indexes 0 to 4 returned by selectName follow this order, so adding a key here needs a matching
   * branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_enable_retry",
      "max_retry_count",
      "is_hide_when_error",
      "expired_time_second",
      "retry_interval_second_list")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isEnableRetry")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "maxRetryCount")

  private val listOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "retryIntervalSecondList")

  override fun fromJson(reader: JsonReader): NativeAdConfigModel {
    var isEnableRetry: Boolean? = null
    var maxRetryCount: Int? = null
    var isHideWhenError: Boolean? = null
    var expiredTimeSecond: Int? = null
    var retryIntervalSecondList: List<Long>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isEnableRetry = booleanAdapter.fromJson(reader)
        1 -> maxRetryCount = intAdapter.fromJson(reader)
        2 -> isHideWhenError = booleanAdapter.fromJson(reader)
        // The Int adapter rejects a non-integral number such as 2.5 with a JsonDataException.
        3 -> expiredTimeSecond = intAdapter.fromJson(reader)
        // For example, [5, 10, 30] gives a list of three Longs, while JSON null leaves the field
        // null.
        4 -> retryIntervalSecondList = listOfLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NativeAdConfigModel(
        isEnableRetry = isEnableRetry,
        maxRetryCount = maxRetryCount,
        isHideWhenError = isHideWhenError,
        expiredTimeSecond = expiredTimeSecond,
        retryIntervalSecondList = retryIntervalSecondList
    )
  }

  override fun toJson(writer: JsonWriter, value: NativeAdConfigModel?) {
    throw UnsupportedOperationException()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("NativeAdConfigModel").append(')')
  }
}
