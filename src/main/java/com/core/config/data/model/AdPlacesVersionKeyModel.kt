package com.core.config.data.model

import unnamed.as3
import unnamed.fs3

/**
 * All three fields are nullable, so any may be absent.
 */
@fs3(generateAdapter = true)
data class AdPlacesVersionKeyModel(
    @as3(name = "banner_native")
    val bannerNative: String?,
    @as3(name = "app_open")
    val appOpen: String?,
    @as3(name = "reward_inter")
    val rewardInter: String?,
)
