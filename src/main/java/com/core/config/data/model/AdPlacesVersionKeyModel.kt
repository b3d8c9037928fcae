/*
 * Holds three nullable strings that Moshi reads from the JSON keys banner_native, app_open and
 * reward_inter; a missing key gives null.
 */
package com.core.config.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdPlacesVersionKeyModel(
    @Json(name = "banner_native")
    val bannerNative: String?,
    @Json(name = "app_open")
    val appOpen: String?,
    @Json(name = "reward_inter")
    val rewardInter: String?,
)
