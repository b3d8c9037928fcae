/*
 * Reads one JSON object of ad placement settings into an AdPlaceModel by matching each of 32
 * snake_case keys to a local variable and then passing them all to the model's constructor. Three
 * shared Moshi adapters, one each for nullable strings, booleans and integers, decode every value,
 * so any key may be missing or null and gives null in the model. Unknown keys are skipped, the
 * last copy of a repeated key wins, and writing is not supported.
 */
package com.core.config.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Uses the Moshi instance only to look up the three value adapters when constructed; it keeps no
 * per-read state, so one instance can decode many objects.
 */
class AdPlaceModelJsonAdapter(moshi: Moshi) : JsonAdapter<AdPlaceModel>() {
    override fun toString(): String = "GeneratedJsonAdapter(AdPlaceModel)"

    /**
     * The order here is the contract with fromJson: selectName returns a key's position in this
     * list, so "place_name" is 0 and "progress_bar_tint" is 31. Inserting or reordering a key
     * without renumbering the when branches would send values into the wrong variables.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "place_name",
        "ad_id",
        "ad_type",
        "is_enable",
        "is_auto_load_after_dismiss",
        "is_ignore_interval",
        "banner_size",
        "is_collapsible",
        "auto_reload_collapsible",
        "native_template_size",
        "expired_time_second",
        "count_down_timer",
        "background_cta",
        "cta_text_color",
        "cta_border_color",
        "media_background_color",
        "border_color",
        "background_color",
        "background_full_color",
        "background_radius",
        "primary_text_color",
        "body_text_color",
        "limit_show",
        "is_tracking_click",
        "is_tracking_show",
        "cta_radius_dp",
        "is_enable_fullscreen_immersive",
        "plus_interval",
        "hide_text_skip_count_down",
        "hide_text_count_down",
        "hide_progress_count_down",
        "progress_bar_tint",
    )

    /**
     * Shared by every string-valued key, not just the one named here; typed String? so a JSON null
     * decodes to null instead of failing.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "adPlace"
    )

    /**
     * Uses the boxed Boolean class so null is a legal result; every boolean key, such as
     * "is_tracking_show", reads through this one adapter.
     */
    val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "isEnable"
    )

    /**
     * Boxed Integer for the same reason; it serves all six numeric keys, from
     * "expired_time_second" to "plus_interval".
     */
    val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "expiredTimeSecond"
    )

    /**
     * Expects the reader to be at an object; beginObject and endObject throw otherwise, and a
     * value its adapter cannot read throws out of the loop, so no partial model is returned.
     */
    override fun fromJson(reader: JsonReader): AdPlaceModel {
        reader.beginObject()
        var adPlace: String? = null
        var adId: String? = null
        var adType: String? = null
        var isEnable: Boolean? = null
        var isAutoLoadAfterDismiss: Boolean? = null
        var isIgnoreInterval: Boolean? = null
        var bannerSize: String? = null
        var isCollapsible: Boolean? = null
        var autoReloadCollapsible: Boolean? = null
        var nativeTemplateSize: String? = null
        var expiredTimeSecond: Int? = null
        var countDownTimer: Int? = null
        var backgroundCta: String? = null
        var ctaTextColor: String? = null
        var ctaBorderColor: String? = null
        var mediaBackgroundColor: String? = null
        var borderColor: String? = null
        var backgroundColor: String? = null
        var backgroundFullColor: String? = null
        var backgroundRadius: Int? = null
        var primaryTextColor: String? = null
        var bodyTextColor: String? = null
        var limitShow: Int? = null
        var isTrackingClick: Boolean? = null
        var isTrackingShow: Boolean? = null
        var ctaRadiusDp: Int? = null
        var isEnableFullscreenImmersive: Boolean? = null
        var plusInterval: Int? = null
        var hideTextSkipCountDown: Boolean? = null
        var hideTextCountDown: Boolean? = null
        var hideProgressCountDown: Boolean? = null
        var progressBarTint: String? = null
        // Each pass consumes one name and its value. For {"ad_id":"x","ad_id":"y"} both passes hit
        // index 1, and adId ends as "y".
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown key: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> adPlace = stringAdapter.fromJson(reader)
                1 -> adId = stringAdapter.fromJson(reader)
                2 -> adType = stringAdapter.fromJson(reader)
                3 -> isEnable = booleanAdapter.fromJson(reader)
                4 -> isAutoLoadAfterDismiss = booleanAdapter.fromJson(reader)
                5 -> isIgnoreInterval = booleanAdapter.fromJson(reader)
                6 -> bannerSize = stringAdapter.fromJson(reader)
                7 -> isCollapsible = booleanAdapter.fromJson(reader)
                8 -> autoReloadCollapsible = booleanAdapter.fromJson(reader)
                9 -> nativeTemplateSize = stringAdapter.fromJson(reader)
                // An absent key leaves its variable null: without "expired_time_second" the model
                // gets expiredTimeSecond = null, and no default is filled in here.
                10 -> expiredTimeSecond = integerAdapter.fromJson(reader)
                11 -> countDownTimer = integerAdapter.fromJson(reader)
                12 -> backgroundCta = stringAdapter.fromJson(reader)
                13 -> ctaTextColor = stringAdapter.fromJson(reader)
                14 -> ctaBorderColor = stringAdapter.fromJson(reader)
                15 -> mediaBackgroundColor = stringAdapter.fromJson(reader)
                16 -> borderColor = stringAdapter.fromJson(reader)
                17 -> backgroundColor = stringAdapter.fromJson(reader)
                18 -> backgroundFullColor = stringAdapter.fromJson(reader)
                19 -> backgroundRadius = integerAdapter.fromJson(reader)
                20 -> primaryTextColor = stringAdapter.fromJson(reader)
                21 -> bodyTextColor = stringAdapter.fromJson(reader)
                22 -> limitShow = integerAdapter.fromJson(reader)
                23 -> isTrackingClick = booleanAdapter.fromJson(reader)
                24 -> isTrackingShow = booleanAdapter.fromJson(reader)
                25 -> ctaRadiusDp = integerAdapter.fromJson(reader)
                26 -> isEnableFullscreenImmersive = booleanAdapter.fromJson(reader)
                27 -> plusInterval = integerAdapter.fromJson(reader)
                28 -> hideTextSkipCountDown = booleanAdapter.fromJson(reader)
                29 -> hideTextCountDown = booleanAdapter.fromJson(reader)
                30 -> hideProgressCountDown = booleanAdapter.fromJson(reader)
                31 -> progressBarTint = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Most parameters share the local names, but the "cta_radius_dp" value goes to ctaRadius
        // and "is_enable_fullscreen_immersive" goes to isEnableFullScreenImmersive; renaming
        // either constructor parameter must be mirrored here.
        return AdPlaceModel(
            adPlace = adPlace,
            adId = adId,
            adType = adType,
            isEnable = isEnable,
            isAutoLoadAfterDismiss = isAutoLoadAfterDismiss,
            isIgnoreInterval = isIgnoreInterval,
            bannerSize = bannerSize,
            isCollapsible = isCollapsible,
            autoReloadCollapsible = autoReloadCollapsible,
            nativeTemplateSize = nativeTemplateSize,
            expiredTimeSecond = expiredTimeSecond,
            countDownTimer = countDownTimer,
            backgroundCta = backgroundCta,
            ctaTextColor = ctaTextColor,
            ctaBorderColor = ctaBorderColor,
            mediaBackgroundColor = mediaBackgroundColor,
            borderColor = borderColor,
            backgroundColor = backgroundColor,
            backgroundFullColor = backgroundFullColor,
            backgroundRadius = backgroundRadius,
            primaryTextColor = primaryTextColor,
            bodyTextColor = bodyTextColor,
            limitShow = limitShow,
            isTrackingClick = isTrackingClick,
            isTrackingShow = isTrackingShow,
            ctaRadius = ctaRadiusDp,
            isEnableFullScreenImmersive = isEnableFullscreenImmersive,
            plusInterval = plusInterval,
            hideTextSkipCountDown = hideTextSkipCountDown,
            hideTextCountDown = hideTextCountDown,
            hideProgressCountDown = hideProgressCountDown,
            progressBarTint = progressBarTint
        )
    }

    /**
     * Only decoding is supported: serializing any AdPlaceModel through this adapter, even a null
     * one, throws UnsupportedOperationException.
     */
    override fun toJson(writer: JsonWriter, value: AdPlaceModel?) {
        throw UnsupportedOperationException()
    }
}
