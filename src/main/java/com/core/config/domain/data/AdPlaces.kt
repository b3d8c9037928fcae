/*
 * Immutable descriptions of one ad place per format, each overriding the members of BaseAdPlace
 * (name, unit id, enable flag, type, tracking flags, reload-after-dismiss and interval flags) and
 * adding only what its format needs. Being data classes, two places are equal only when they are
 * the same class with equal values, and copy() changes one field while keeping the rest. Parameter
 * order differs from class to class: RewardedAdPlace starts with placeName, the others with the
 * two tracking flags. A positional call must therefore follow the order of the class it builds.
 */
package com.core.config.domain.data

import unnamed.AdPlaceName
import unnamed.BaseAdPlace

// The ad places AdPlaceFactory builds, one per ad type; the parameter order is the factory's.

data class RewardedAdPlace(
    override val placeName: AdPlaceName,
    override val isTrackingShow: Boolean,
    override val isTrackingClick: Boolean,
    override val adId: String,
    override val isEnable: Boolean,
    override val adType: AdType,
    override val isAutoLoadAfterDismiss: Boolean,
    override val isIgnoreInterval: Boolean,
) : BaseAdPlace()

/**
 * Same fields as RewardedAdPlace in another order; because the types of the first parameters
 * differ, a call in the wrong order fails to compile rather than mixing values.
 */
data class RewardedInterstitialAdPlace(
    override val isTrackingShow: Boolean,
    override val isTrackingClick: Boolean,
    override val placeName: AdPlaceName,
    override val adId: String,
    override val isEnable: Boolean,
    override val adType: AdType,
    override val isAutoLoadAfterDismiss: Boolean,
    override val isIgnoreInterval: Boolean,
) : BaseAdPlace()

data class InterstitialAdPlace(
    override val isTrackingShow: Boolean,
    override val isTrackingClick: Boolean,
    override val placeName: AdPlaceName,
    override val adId: String,
    override val isEnable: Boolean,
    override val adType: AdType,
    override val isAutoLoadAfterDismiss: Boolean,
    override val isIgnoreInterval: Boolean,
    val plusInterval: Int,
) : BaseAdPlace()

/**
 * isCollapsible and autoReloadCollapsible are neighbouring Booleans, as are the two tracking
 * flags, so a positional call that swaps them still compiles; named arguments keep them apart.
 */
data class BannerAdPlace(
    override val isTrackingShow: Boolean,
    override val isTrackingClick: Boolean,
    val bannerSize: BannerSize,
    val isCollapsible: Boolean,
    val autoReloadCollapsible: Boolean,
    override val placeName: AdPlaceName,
    override val adId: String,
    override val isEnable: Boolean,
    override val adType: AdType,
    override val isAutoLoadAfterDismiss: Boolean,
    override val isIgnoreInterval: Boolean,
) : BaseAdPlace()

/**
 * Nothing here bounds limitShow, so zero or a negative number is kept as given.
 */
data class AppOpenAdPlace(
    override val isTrackingShow: Boolean,
    override val isTrackingClick: Boolean,
    val limitShow: Int,
    override val placeName: AdPlaceName,
    override val adId: String,
    override val isEnable: Boolean,
    override val adType: AdType,
    override val isAutoLoadAfterDismiss: Boolean,
    override val isIgnoreInterval: Boolean,
) : BaseAdPlace()

/** Colours are the raw remote-config strings; null leaves the template's own look. */
data class NativeAdPlace(
    override val isTrackingShow: Boolean,
    override val isTrackingClick: Boolean,
    val nativeTemplateSize: NativeTemplateSize,
    val backgroundCta: String?,
    val ctaRadius: Int?,
    val primaryTextColor: String?,
    val bodyTextColor: String?,
    val borderColor: String?,
    val backgroundColor: String?,
    val expiredTimeSecond: Int?,
    val backgroundFullColor: String?,
    val mediaBackgroundColor: String?,
    val backgroundRadius: Int?,
    val ctaTextColor: String?,
    val ctaBorderColor: String?,
    val isEnableFullScreenImmersive: Boolean?,
    val countDownTimer: Int?,
    val hideTextSkipCountDown: Boolean?,
    val hideTextCountDown: Boolean?,
    val hideProgressCountDown: Boolean?,
    val progressBarTint: String?,
    override val placeName: AdPlaceName,
    override val adId: String,
    override val isEnable: Boolean,
    override val adType: AdType,
    override val isAutoLoadAfterDismiss: Boolean,
    override val isIgnoreInterval: Boolean,
) : BaseAdPlace()
