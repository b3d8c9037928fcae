package com.core.config.domain.data

/** Layout of a native ad place ("native_template_size"); an unknown key gives MEDIUM. */
enum class NativeTemplateSize(val key: String) {
    SMALL("small"),
    MEDIUM("medium"),
    FULL("full");

    companion object {
        fun fromKey(key: String): NativeTemplateSize = entries.firstOrNull { it.key == key } ?: MEDIUM
    }
}

/** Size of a banner ad place ("banner_size"); an unknown key gives ADAPTIVE. */
enum class BannerSize(val key: String) {
    ADAPTIVE("adaptive"),
    BANNER("banner"),
    LARGE_BANNER("large_banner"),
    MEDIUM_RECTANGLE("medium_rectangle");

    companion object {
        fun fromKey(key: String): BannerSize = entries.firstOrNull { it.key == key } ?: ADAPTIVE
    }
}
