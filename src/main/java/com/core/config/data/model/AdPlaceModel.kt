/*
 * Describes one ad placement's settings as Moshi decodes them from JSON, with @Json mapping each
 * snake_case key to a property. Every property is nullable, so code that reads a placement has to
 * handle null for any setting. Colours, sizes, ad type and ad id arrive as plain strings. Counts,
 * radii and times arrive as Ints, with expired_time_second given in seconds.
 */
package com.core.config.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi's code generator builds this class's JSON adapter at compile
 * time, so decoding needs no Kotlin reflection. A key that is missing from the payload leaves its
 * nullable property null instead of failing the parse.
 */
@JsonClass(generateAdapter = true)
data class AdPlaceModel(
    @Json(name = "place_name") val adPlace: String?,
    @Json(name = "ad_id") val adId: String?,
    @Json(name = "ad_type") val adType: String?,
    @Json(name = "is_enable") val isEnable: Boolean?,
    @Json(name = "is_auto_load_after_dismiss") val isAutoLoadAfterDismiss: Boolean?,
    @Json(name = "is_ignore_interval") val isIgnoreInterval: Boolean?,
    @Json(name = "banner_size") val bannerSize: String?,
    @Json(name = "is_collapsible") val isCollapsible: Boolean?,
    @Json(name = "auto_reload_collapsible") val autoReloadCollapsible: Boolean?,
    @Json(name = "native_template_size") val nativeTemplateSize: String?,
    @Json(name = "expired_time_second") val expiredTimeSecond: Int?,
    @Json(name = "count_down_timer") val countDownTimer: Int?,
    @Json(name = "background_cta") val backgroundCta: String?,
    @Json(name = "cta_text_color") val ctaTextColor: String?,
    @Json(name = "cta_border_color") val ctaBorderColor: String?,
    @Json(name = "media_background_color") val mediaBackgroundColor: String?,
    @Json(name = "border_color") val borderColor: String?,
    @Json(name = "background_color") val backgroundColor: String?,
    @Json(name = "background_full_color") val backgroundFullColor: String?,
    @Json(name = "background_radius") val backgroundRadius: Int?,
    @Json(name = "primary_text_color") val primaryTextColor: String?,
    @Json(name = "body_text_color") val bodyTextColor: String?,
    @Json(name = "limit_show") val limitShow: Int?,
    @Json(name = "is_tracking_click") val isTrackingClick: Boolean?,
    @Json(name = "is_tracking_show") val isTrackingShow: Boolean?,
    @Json(name = "cta_radius_dp") val ctaRadius: Int?,
    @Json(name = "is_enable_fullscreen_immersive") val isEnableFullScreenImmersive:Boolean?,
    @Json(name = "plus_interval") val plusInterval: Int?,
    @Json(name = "hide_text_skip_count_down") val hideTextSkipCountDown: Boolean?,
    @Json(name = "hide_text_count_down") val hideTextCountDown: Boolean?,
    @Json(name = "hide_progress_count_down") val hideProgressCountDown: Boolean?,
    @Json(name = "progress_bar_tint") val progressBarTint: String?
)
