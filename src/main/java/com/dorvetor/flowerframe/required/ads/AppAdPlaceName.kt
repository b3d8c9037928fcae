package com.dorvetor.flowerframe.required.ads

import unnamed.AdPlaceName

/**
 * The app's own ad places. fromKey gives null for a key that is not one of them.
 */
sealed class AppAdPlaceName(override val name: String) : AdPlaceName {
    object ANCHORED_BOTTOM_FRAME_LIST : AppAdPlaceName("anchored_bottom_frame_list")
    object ANCHORED_DOWNLOAD_PREVIEW : AppAdPlaceName("anchored_download_preview")
    object ANCHORED_EXIT : AppAdPlaceName("anchored_exit")
    object FULLSCREEN_FRAME_LIST : AppAdPlaceName("fullscreen_frame_list")

    override fun toString(): String = name

    companion object {
        fun fromKey(key: String): AdPlaceName? =
            listOf(ANCHORED_BOTTOM_FRAME_LIST, ANCHORED_DOWNLOAD_PREVIEW, ANCHORED_EXIT, FULLSCREEN_FRAME_LIST)
                .firstOrNull { it.name == key }
    }
}
