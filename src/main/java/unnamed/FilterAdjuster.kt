package unnamed

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter

/**
 * One adjustment of the Adjust tab: a seek-bar progress (0..100) mapped onto its filter's value.
 * The state is the progress; at defaultProgress the filter leaves the picture as it is.
 */
abstract class FilterAdjuster(private val defaultProgress: Int) {
    private var progress = defaultProgress

    fun progress(): Int = progress

    fun setProgress(progress: Int) {
        this.progress = progress
        apply(progress)
    }

    fun isDefault(): Boolean = progress == defaultProgress

    fun reset() = setProgress(defaultProgress)

    fun getState(): Int = progress

    fun setState(state: Int) = setProgress(state)

    /** The number shown beside the seek bar: the distance from the default. */
    fun displayValue(): Int = progress - defaultProgress

    protected abstract fun apply(progress: Int)
}

/** Brightness -0.5..0.5, 0 at the middle. */
class BrightnessAdjuster(private val filter: GPUImageBrightnessFilter) : FilterAdjuster(50) {
    override fun apply(progress: Int) = filter.setBrightness((progress - 50) / 100f)
}

/** Contrast 0..2, 1 at the middle. */
class ContrastAdjuster(private val filter: GPUImageContrastFilter) : FilterAdjuster(50) {
    override fun apply(progress: Int) = filter.setContrast(progress / 50f)
}

/** Exposure -2..2 stops, 0 at the middle. */
class ExposureAdjuster(private val filter: GPUImageExposureFilter) : FilterAdjuster(50) {
    override fun apply(progress: Int) = filter.setExposure((progress - 50) / 25f)
}

/** Saturation 0..2, 1 at the middle. */
class SaturationAdjuster(private val filter: GPUImageSaturationFilter) : FilterAdjuster(50) {
    override fun apply(progress: Int) = filter.setSaturation(progress / 50f)
}

/** Sharpness 0..4, none at 0. */
class SharpnessAdjuster(private val filter: GPUImageSharpenFilter) : FilterAdjuster(0) {
    override fun apply(progress: Int) = filter.setSharpness(progress / 25f)
}

/** Vignette: none at 0; the dark edge starts nearer the centre as progress grows. */
class VignetteAdjuster(private val filter: GPUImageVignetteFilter) : FilterAdjuster(0) {
    override fun apply(progress: Int) = filter.setVignetteStart(0.75f - 0.45f * progress / 100f)
}

/** Colour temperature 2000..8000 K, 5000 at the middle. */
class WhiteBalanceAdjuster(private val filter: GPUImageWhiteBalanceFilter) : FilterAdjuster(50) {
    override fun apply(progress: Int) = filter.setTemperature(5000f + (progress - 50) * 60f)
}

/** Hue rotation 0..360 degrees, none at 0. */
class HueAdjuster(private val filter: GPUImageHueFilter) : FilterAdjuster(0) {
    override fun apply(progress: Int) = filter.setHue(progress * 3.6f)
}
