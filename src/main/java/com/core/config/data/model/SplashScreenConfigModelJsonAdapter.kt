/*
 * Reads a JSON object into a SplashScreenConfigModel, taking each field from a fixed list of
 * snake_case keys. Each key is matched by its position in a name table, and its value is read
 * through a Moshi adapter for the field's type. The four typed adapters are built once from the
 * supplied Moshi and shared by all fields of the same type. Every field starts as null and stays
 * null when its key is missing.
 */
package com.core.config.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SplashScreenConfigModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SplashScreenConfigModel>() {
    /**
     * Position in this list is what selectName returns, and fromJson's when branches depend on it,
     * so "ad_type" at index 3 fills adType; reordering names without reordering branches would put
     * values in the wrong fields.
     */
    val options: Options =
        Options.of(
            "max_time_to_wait_app_open_ad",
            "time_skip_app_open_ad_when_not_available",
            "ad_type_first_open",
            "ad_type",
            "min_time_wait_progress_before_show_ad",
            "is_enable_retry",
            "max_retry_count",
            "retry_fixed_delay",
            "is_load_before_eu_consent",
        )
    /**
     * The boxed Long type makes a JSON null come back as null rather than failing; this one
     * adapter serves all four Long fields.
     */
    val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "maxTimeToWaitAppOpenAd",
        )
    val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "adTypeFirstOpen",
        )
    val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isEnableRetry",
        )
    val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "maxRetryCount",
        )

    override fun fromJson(reader: JsonReader): SplashScreenConfigModel {
        var maxTimeToWaitAppOpenAd: Long? = null
        var timeSkipAppOpenAdWhenNotAvailable: Long? = null
        var adTypeFirstOpen: String? = null
        var adType: String? = null
        var minTimeWaitProgressBeforeShowAd: Long? = null
        var isEnableRetry: Boolean? = null
        var maxRetryCount: Int? = null
        var retryFixedDelay: Long? = null
        var isLoadBeforeEuConsent: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, because each
            // branch simply reassigns its local.
            when (reader.selectName(options)) {
                0 -> maxTimeToWaitAppOpenAd = longAdapter.fromJson(reader)

                1 -> timeSkipAppOpenAdWhenNotAvailable = longAdapter.fromJson(reader)

                2 -> adTypeFirstOpen = stringAdapter.fromJson(reader)

                3 -> adType = stringAdapter.fromJson(reader)

                4 -> minTimeWaitProgressBeforeShowAd = longAdapter.fromJson(reader)

                5 -> isEnableRetry = booleanAdapter.fromJson(reader)

                6 -> maxRetryCount = intAdapter.fromJson(reader)

                7 -> retryFixedDelay = longAdapter.fromJson(reader)

                8 -> isLoadBeforeEuConsent = booleanAdapter.fromJson(reader)

                -1 -> {
                    // For a name not in options selectName gives -1 without consuming it, so the
                    // name and then its value must both be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SplashScreenConfigModel(
            maxTimeToWaitAppOpenAd = maxTimeToWaitAppOpenAd,
            timeSkipAppOpenAdWhenNotAvailable = timeSkipAppOpenAdWhenNotAvailable,
            adTypeFirstOpen = adTypeFirstOpen,
            adType = adType,
            minTimeWaitProgressBeforeShowAd = minTimeWaitProgressBeforeShowAd,
            isEnableRetry = isEnableRetry,
            maxRetryCount = maxRetryCount,
            retryFixedDelay = retryFixedDelay,
            isLoadBeforeEuConsent = isLoadBeforeEuConsent,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SplashScreenConfigModel?,
    ) {
        throw UnsupportedOperationException()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SplashScreenConfigModel)"
}
