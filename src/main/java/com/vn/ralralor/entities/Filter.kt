package com.vn.ralralor.entities

import android.graphics.Bitmap

/**
 * One entry of the filter list. value is either the asset path of a LUT image, or two colours
 * "a;b" (signed ARGB integers) of a duotone.
 */
data class Filter(val id: String, val name: String, val value: String) {
    /** The picture this filter's entry shows in the list. */
    @Transient
    var thumbnail: Bitmap? = null

    fun createThumbnail(source: Bitmap?) {
        thumbnail = source
    }
}
