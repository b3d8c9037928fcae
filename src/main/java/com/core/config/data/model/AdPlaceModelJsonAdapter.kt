package com.core.config.data.model

import unnamed.bs3
import unnamed.dr6
import unnamed.lt3
import unnamed.yt4

class AdPlaceModelJsonAdapter(moshi: yt4) : bs3<AdPlaceModel>() {
    override fun toString(): String = "GeneratedJsonAdapter(AdPlaceModel)"

    /**
     * Position in this list is the index matched in the when below: "place_name" is 0 and
     * "progress_bar_tint" is 31. Reordering, inserting or removing a name shifts every later
     * branch, so keep the list and the branches in step.
     */
    val options: lt3.a = lt3.a.a(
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
     * One adapter per value type is reused for every field of that type. The third argument names
     * only the first field that uses it.
     */
    val stringAdapter: bs3<String?> = moshi.f(
        String::class.java, dr6.e(), "adPlace"
    )

    /**
     * The boxed Boolean class matches the nullable Boolean? fields.
     */
    val booleanAdapter: bs3<Boolean?> = moshi.f(
        Boolean::class.javaObjectType, dr6.e(), "isEnable"
    )

    /**
     * The boxed Integer class matches the nullable Int? fields.
     */
    val integerAdapter: bs3<Int?> = moshi.f(
        Int::class.javaObjectType, dr6.e(), "expiredTimeSecond"
    )

    /**
     * Builds an AdPlaceModel from one JSON object whose 32 known keys are all optional. Unknown
     * keys are dropped.
     */
    override fun a(reader: lt3): AdPlaceModel {
        reader.l()
        // Every field starts as null and nothing below requires it, so a key absent from the input
        // stays null in the model.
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
        while (reader.q()) {
            // A key that appears twice is assigned twice, so its last value wins.
            when (reader.K(options)) {
                -1 -> {
                    // Unknown key: skip its name and value
                    reader.W()
                    reader.X()
                }
                0 -> adPlace = stringAdapter.a(reader)
                1 -> adId = stringAdapter.a(reader)
                2 -> adType = stringAdapter.a(reader)
                3 -> isEnable = booleanAdapter.a(reader)
                4 -> isAutoLoadAfterDismiss = booleanAdapter.a(reader)
                5 -> isIgnoreInterval = booleanAdapter.a(reader)
                6 -> bannerSize = stringAdapter.a(reader)
                7 -> isCollapsible = booleanAdapter.a(reader)
                8 -> autoReloadCollapsible = booleanAdapter.a(reader)
                9 -> nativeTemplateSize = stringAdapter.a(reader)
                10 -> expiredTimeSecond = integerAdapter.a(reader)
                11 -> countDownTimer = integerAdapter.a(reader)
                12 -> backgroundCta = stringAdapter.a(reader)
                13 -> ctaTextColor = stringAdapter.a(reader)
                14 -> ctaBorderColor = stringAdapter.a(reader)
                15 -> mediaBackgroundColor = stringAdapter.a(reader)
                16 -> borderColor = stringAdapter.a(reader)
                17 -> backgroundColor = stringAdapter.a(reader)
                18 -> backgroundFullColor = stringAdapter.a(reader)
                19 -> backgroundRadius = integerAdapter.a(reader)
                20 -> primaryTextColor = stringAdapter.a(reader)
                21 -> bodyTextColor = stringAdapter.a(reader)
                22 -> limitShow = integerAdapter.a(reader)
                23 -> isTrackingClick = booleanAdapter.a(reader)
                24 -> isTrackingShow = booleanAdapter.a(reader)
                25 -> ctaRadiusDp = integerAdapter.a(reader)
                26 -> isEnableFullscreenImmersive = booleanAdapter.a(reader)
                27 -> plusInterval = integerAdapter.a(reader)
                28 -> hideTextSkipCountDown = booleanAdapter.a(reader)
                29 -> hideTextCountDown = booleanAdapter.a(reader)
                30 -> hideProgressCountDown = booleanAdapter.a(reader)
                31 -> progressBarTint = stringAdapter.a(reader)
            }
        }
        reader.o()
        // Values pass through unchanged, with no defaults or range checks applied here. For
        // example, a negative limit_show reaches the model as is.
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
            ctaRadiusDp = ctaRadiusDp,
            isEnableFullscreenImmersive = isEnableFullscreenImmersive,
            plusInterval = plusInterval,
            hideTextSkipCountDown = hideTextSkipCountDown,
            hideTextCountDown = hideTextCountDown,
            hideProgressCountDown = hideProgressCountDown,
            progressBarTint = progressBarTint
        )
    }
}
