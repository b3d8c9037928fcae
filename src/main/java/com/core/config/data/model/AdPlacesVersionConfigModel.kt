package com.core.config.data.model

import unnamed.as3
import unnamed.fs3

/**
 * Both fields are nullable, so either may be absent.
 */
@fs3(generateAdapter = true)
data class AdPlacesVersionConfigModel(
    @as3(name = "version_code")
    val versionCodes: List<Long>?,
    @as3(name = "key")
    val key: AdPlacesVersionKeyModel?,
)
