package com.vn.ralralor.entities

import android.content.Context
import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import unnamed.GPUImageDuoToneFilter
import unnamed.GPUImageLookupFilter3D
import unnamed.decodeBitmap

/**
 * One entry of the filter list. value is either the asset path of a LUT image, or two colours
 * "a;b" (signed ARGB integers) of a duotone.
 */
data class Filter(val id: String, val name: String, val value: String) {
    /** The picture this filter's entry shows in the list. */
    @Transient
    var thumbnail: Bitmap? = null

    /** Renders [source] through this entry's filter (GPUImage) for the list. */
    fun createThumbnail(context: Context, source: Bitmap?) {
        thumbnail = source?.let { picture ->
            // GPUImage refuses to start where OpenGL ES 2.0 is missing; the entry then shows the plain picture
            val lens = try {
                GPUImage(context)
            } catch (e: IllegalStateException) {
                null
            }
            lens?.setImage(picture)
            lens?.setFilter(createFilter(context))
            lens?.bitmapWithFilterApplied ?: picture
        }
    }

    /** The filter this entry stands for: a duotone at half opacity, or the LUT at full strength. */
    private fun createFilter(context: Context): GPUImageFilter =
        if (value.contains(";")) {
            GPUImageDuoToneFilter(value.substringBefore(";").toInt(), value.substringAfter(";").toInt(), 0.50f)
        } else {
            GPUImageLookupFilter3D(1.0f).apply { setLookupBitmap(context.assets.decodeBitmap(value)) }
        }
}
