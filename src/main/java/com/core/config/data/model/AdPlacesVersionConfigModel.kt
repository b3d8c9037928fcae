/*
 * Pairs a version_code list with an AdPlacesVersionKeyModel read from JSON; either field may be
 * null.
 */
package com.core.config.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdPlacesVersionConfigModel(
    @Json(name = "version_code")
    val versionCodes: List<Long>?,
    @Json(name = "key")
    val key: AdPlacesVersionKeyModel?,
)
