/*
 * Holds one image-editing session: a source bitmap and path, an optional cropped bitmap and path,
 * a colour lookup filter with the Filter it came from, and eight GPUImage adjustment filters. Each
 * adjustment filter is wrapped by an adjuster. createFilterGroup puts the lookup filter first and
 * adds each adjustment filter only when its adjuster is not at its default. updateFilter copies
 * another instance's lookup and adjuster states into this one, optionally with its image.
 * clearAdjustments and reset return the session to defaults.
 */
package com.vn.ralralor.entities

import android.graphics.Bitmap
import android.graphics.PointF
import android.text.TextUtils
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter
import unnamed.BrightnessAdjuster
import unnamed.ContrastAdjuster
import unnamed.GPUImageDuoToneFilter
import unnamed.ExposureAdjuster
import unnamed.HueAdjuster
import unnamed.GPUImageLookupFilter3D
import unnamed.SaturationAdjuster
import unnamed.SharpnessAdjuster
import unnamed.VignetteAdjuster
import unnamed.WhiteBalanceAdjuster

open class FilterInputSource {
    /**
     * Starts as a plain pass-through GPUImageFilter and is always first in the group, so with no
     * lookup chosen the chain begins with a no-op.
     */
    private var lut3dFilter: GPUImageFilter = GPUImageFilter()
    /**
     * The Filter entry behind the current lookup; updateFilter treats null as "no lookup" and
     * replaces the lookup filter with a pass-through one.
     */
    private var lutSource: Filter? = null

    /**
     * An empty string stands for no path; getEffectivePath tests pathCrop for emptiness.
     */
    private var pathSource = ""
    private var pathCrop = ""

    /**
     * The shown code never reassigns these filter instances, unlike lut3dFilter, so each adjuster
     * below keeps wrapping the same object that createFilterGroup adds.
     */
    private var brightnessFilter: GPUImageBrightnessFilter = GPUImageBrightnessFilter()
    private var contrastFilter: GPUImageContrastFilter = GPUImageContrastFilter(1.0f)
    private var exposureFilter: GPUImageExposureFilter = GPUImageExposureFilter(0f)
    private var saturationFilter: GPUImageSaturationFilter = GPUImageSaturationFilter(1.0f)
    private var sharpenFilter: GPUImageSharpenFilter = GPUImageSharpenFilter()
    private var vignetteFilter: GPUImageVignetteFilter = GPUImageVignetteFilter(
      PointF(0.5f, 0.5f), floatArrayOf(0.0f, 0.0f, 0.0f), 0.3f, 0.75f
    )
    private var whiteBalanceFilter: GPUImageWhiteBalanceFilter = GPUImageWhiteBalanceFilter()
    private var hueFilter: GPUImageHueFilter = GPUImageHueFilter(0f)

    /**
     * Each adjuster is built around the matching filter above; its isDefault decides whether that
     * filter joins the group.
     */
    private val brightnessAdjuster = BrightnessAdjuster(brightnessFilter)
    private val contrastAdjuster = ContrastAdjuster(contrastFilter)
    private val exposureAdjuster = ExposureAdjuster(exposureFilter)
    private val saturationAdjuster = SaturationAdjuster(saturationFilter)
    private val sharpnessAdjuster = SharpnessAdjuster(sharpenFilter)
    private val vignetteAdjuster = VignetteAdjuster(vignetteFilter)
    private val whiteBalanceAdjuster = WhiteBalanceAdjuster(whiteBalanceFilter)
    private val hueAdjuster = HueAdjuster(hueFilter)

    /**
     * When bmpCrop is set it takes priority over bmpSource for display.
     */
    private var bmpSource: Bitmap? = null
    private var bmpCrop: Bitmap? = null

    /**
     * Clears the crop, lookup and adjustments through clearAdjustments, then drops the source
     * bitmap and path, leaving an empty session.
     */
    fun reset() {
        clearAdjustments()
        bmpSource = null
        pathSource = ""
    }

    /**
     * Returns bmpCrop when set, else bmpSource, which may also be null.
     */
    fun getDisplayBitmap(): Bitmap? {
        return if (bmpCrop == null) bmpSource else bmpCrop
    }

    fun getSourceBitmap(): Bitmap? {
        return bmpSource
    }

    fun getCropBitmap(): Bitmap? {
        return bmpCrop
    }

    fun getBrightnessAdjuster(): BrightnessAdjuster {
        return brightnessAdjuster
    }

    fun getContrastAdjuster(): ContrastAdjuster {
        return contrastAdjuster
    }

    fun getExposureAdjuster(): ExposureAdjuster {
        return exposureAdjuster
    }

    /**
     * Builds a new group on each call in a fixed order: lookup, brightness, contrast, exposure,
     * saturation, sharpness, vignette, white balance, hue. Adjustment filters at their default are
     * skipped. With only contrast and hue changed the group is [lut3dFilter, contrastFilter,
     * hueFilter]. With nothing changed it holds only lut3dFilter.
     */
    fun createFilterGroup(): GPUImageFilterGroup {
        val filters = ArrayList<GPUImageFilter>()
        filters.add(lut3dFilter)
        if (!brightnessAdjuster.isDefault()) {
            filters.add(brightnessFilter)
        }
        if (!contrastAdjuster.isDefault()) {
            filters.add(contrastFilter)
        }
        if (!exposureAdjuster.isDefault()) {
            filters.add(exposureFilter)
        }
        if (!saturationAdjuster.isDefault()) {
            filters.add(saturationFilter)
        }
        if (!sharpnessAdjuster.isDefault()) {
            filters.add(sharpenFilter)
        }
        if (!vignetteAdjuster.isDefault()) {
            filters.add(vignetteFilter)
        }
        if (!whiteBalanceAdjuster.isDefault()) {
            filters.add(whiteBalanceFilter)
        }
        if (!hueAdjuster.isDefault()) {
            filters.add(hueFilter)
        }
        return GPUImageFilterGroup(filters)
    }

    fun getHueAdjuster(): HueAdjuster {
        return hueAdjuster
    }

    fun getLut3dFilter(): GPUImageFilter {
        return lut3dFilter
    }

    fun getLutSource(): Filter? {
        return lutSource
    }

    /**
     * Prefers the crop path when it is non-empty; otherwise returns pathSource, which may itself
     * be empty.
     */
    fun getEffectivePath(): String {
        return if (!TextUtils.isEmpty(pathCrop)) {
            pathCrop
        } else pathSource
    }

    fun getSourcePath(): String {
        return pathSource
    }

    fun getSaturationAdjuster(): SaturationAdjuster {
        return saturationAdjuster
    }

    fun getSharpnessAdjuster(): SharpnessAdjuster {
        return sharpnessAdjuster
    }

    fun getVignetteAdjuster(): VignetteAdjuster {
        return vignetteAdjuster
    }

    fun getWhiteBalanceAdjuster(): WhiteBalanceAdjuster {
        return whiteBalanceAdjuster
    }

    /**
     * Drops the crop and installs a fresh pass-through lookup filter, so a reference obtained
     * earlier from getLut3dFilter is no longer the one put into new groups. The source bitmap and
     * path are kept.
     */
    fun clearAdjustments() {
        bmpCrop = null
        pathCrop = ""

        lut3dFilter = GPUImageFilter()
        lutSource = null

        brightnessAdjuster.reset()
        contrastAdjuster.reset()
        exposureAdjuster.reset()
        saturationAdjuster.reset()
        sharpnessAdjuster.reset()
        vignetteAdjuster.reset()
        whiteBalanceAdjuster.reset()
        hueAdjuster.reset()
    }

    /**
     * Passing null makes getDisplayBitmap fall back to the source bitmap.
     */
    fun setCropBitmap(bmpCrop: Bitmap?) {
        this.bmpCrop = bmpCrop
    }

    fun setSourceBitmap(bmpSource: Bitmap?) {
        this.bmpSource = bmpSource
    }

    fun setLut3dFilter(lut3dFilter: GPUImageFilter) {
        this.lut3dFilter = lut3dFilter
    }

    fun setLutSource(lutSource: Filter?) {
        this.lutSource = lutSource
    }

    /**
     * An empty string makes getEffectivePath fall back to pathSource.
     */
    fun setPathCrop(pathCrop: String) {
        this.pathCrop = pathCrop
    }

    fun setPathSource(pathSource: String) {
        this.pathSource = pathSource
    }

    /**
     * Copies editing state from another instance. Crop bitmap and crop path are never touched. The
     * source bitmap and path are copied only when isUpdateResource is true.
     */
    fun updateFilter(
        filterInputSource: FilterInputSource,
        isUpdateResource: Boolean = false
    ) {
        if (filterInputSource
                .getLut3dFilter() is GPUImageLookupFilter3D) {
            val lookupFilter3D = filterInputSource
                .getLut3dFilter() as? GPUImageLookupFilter3D
            // If this instance already has a lookup filter, that object is reused and receives the
            // lut and its source, so callers holding it from getLut3dFilter see the new data.
            // Otherwise a fresh lookup filter is created and filled.
            lookupFilter3D?.let { filter ->
                if (lut3dFilter is GPUImageLookupFilter3D) {
                    val myLookupFilter = lut3dFilter as GPUImageLookupFilter3D
                    myLookupFilter.setLut(filter.getLut())
                    myLookupFilter.setLutSource(filter.getLutSource())
                } else {
                    lut3dFilter = GPUImageLookupFilter3D().apply {
                        setLut(filter.getLut())
                        setLutSource(filter.getLutSource())
                    }
                }
            }
        } else if (filterInputSource
                .getLut3dFilter() is GPUImageDuoToneFilter
        ) {
            val duoToneFilter = filterInputSource
                .getLut3dFilter() as? GPUImageDuoToneFilter
            // The same reuse rule applies to duo-tone: the colours and the start and end range go
            // into the existing duo-tone filter or into a new one.
            duoToneFilter?.let { filter ->
                if (lut3dFilter is GPUImageDuoToneFilter) {
                    val myLookupFilter = lut3dFilter as GPUImageDuoToneFilter
                    myLookupFilter.setColors(filter.colors)
                    myLookupFilter.setRange(filter.startColor, filter.endColor)
                } else {
                    lut3dFilter = GPUImageDuoToneFilter().apply {
                        setColors(filter.colors)
                        setRange(filter.startColor, filter.endColor)
                    }
                }
            }
        } else {
            // Any other filter type, including a plain GPUImageFilter, is not copied, and this
            // side falls back to pass-through.
            lut3dFilter = GPUImageFilter()
        }

        // This runs after the branches above, so a source without a lutSource discards even a
        // lookup that was just copied.
        lutSource = filterInputSource.getLutSource()
        if (lutSource == null) {
            lut3dFilter = GPUImageFilter()
        }

        // Only adjuster states transfer; each adjuster here keeps wrapping this instance's own
        // filter object.
        brightnessAdjuster.setState(filterInputSource.brightnessAdjuster.getState())
        contrastAdjuster.setState(filterInputSource.contrastAdjuster.getState())
        exposureAdjuster.setState(filterInputSource.exposureAdjuster.getState())
        saturationAdjuster.setState(filterInputSource.saturationAdjuster.getState())
        sharpnessAdjuster.setState(filterInputSource.sharpnessAdjuster.getState())
        vignetteAdjuster.setState(filterInputSource.vignetteAdjuster.getState())
        whiteBalanceAdjuster.setState(filterInputSource.whiteBalanceAdjuster.getState())
        hueAdjuster.setState(filterInputSource.hueAdjuster.getState())

        // The bitmap reference and path are taken as they are from the other instance. With the
        // default false, this instance's image stays unchanged.
        if (isUpdateResource) {
            bmpSource = filterInputSource.getSourceBitmap()
            pathSource = filterInputSource.getSourcePath()
        }
    }

}
