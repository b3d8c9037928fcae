package com.core.config.data.model

import unnamed.as3
import unnamed.fs3

/**
 * Every field is nullable, so code reading this model must pick its own default for each null.
 * Property names differ from the key strings in the annotations, e.g. ctaRadius pairs with
 * "cta_radius_dp" and adPlace with "place_name", so renaming a property leaves its key unchanged.
 * Colours and sizes stay raw strings; nothing here parses or validates them.
 */
@fs3(generateAdapter = true)
data class AdPlaceModel(
    @as3(name = "place_name") val adPlace: String?,
    @as3(name = "ad_id") val adId: String?,
    @as3(name = "ad_type") val adType: String?,
    @as3(name = "is_enable") val isEnable: Boolean?,
    @as3(name = "is_auto_load_after_dismiss") val isAutoLoadAfterDismiss: Boolean?,
    @as3(name = "is_ignore_interval") val isIgnoreInterval: Boolean?,
    @as3(name = "banner_size") val bannerSize: String?,
    @as3(name = "is_collapsible") val isCollapsible: Boolean?,
    @as3(name = "auto_reload_collapsible") val autoReloadCollapsible: Boolean?,
    @as3(name = "native_template_size") val nativeTemplateSize: String?,
    @as3(name = "expired_time_second") val expiredTimeSecond: Int?,
    @as3(name = "count_down_timer") val countDownTimer: Int?,
    @as3(name = "background_cta") val backgroundCta: String?,
    @as3(name = "cta_text_color") val ctaTextColor: String?,
    @as3(name = "cta_border_color") val ctaBorderColor: String?,
    @as3(name = "media_background_color") val mediaBackgroundColor: String?,
    @as3(name = "border_color") val borderColor: String?,
    @as3(name = "background_color") val backgroundColor: String?,
    @as3(name = "background_full_color") val backgroundFullColor: String?,
    @as3(name = "background_radius") val backgroundRadius: Int?,
    @as3(name = "primary_text_color") val primaryTextColor: String?,
    @as3(name = "body_text_color") val bodyTextColor: String?,
    @as3(name = "limit_show") val limitShow: Int?,
    @as3(name = "is_tracking_click") val isTrackingClick: Boolean?,
    @as3(name = "is_tracking_show") val isTrackingShow: Boolean?,
    @as3(name = "cta_radius_dp") val ctaRadius: Int?,
    @as3(name = "is_enable_fullscreen_immersive") val isEnableFullScreenImmersive:Boolean?,
    @as3(name = "plus_interval") val plusInterval: Int?,
    @as3(name = "hide_text_skip_count_down") val hideTextSkipCountDown: Boolean?,
    @as3(name = "hide_text_count_down") val hideTextCountDown: Boolean?,
    @as3(name = "hide_progress_count_down") val hideProgressCountDown: Boolean?,
    @as3(name = "progress_bar_tint") val progressBarTint: String?
)
