package unnamed

import com.vn.ralralor.entities.FilterInputSource
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The GPU filter chain of a photo: the chosen filter first, then only the adjustments moved off their defaults; reset takes them out. */
@RunWith(RobolectricTestRunner::class)
class FilterChainTest {

    @Test
    fun adjustmentsJoinTheChainAfterTheFilterAndResetTakesThemOut() {
        val input = FilterInputSource()
        assertEquals(1, input.createFilterGroup().filters.size)

        val duotone = GPUImageDuoToneFilter(0xFF1A237E.toInt(), 0xFFF48FB1.toInt(), 0.5f)
        input.setLut3dFilter(duotone)
        input.getHueAdjuster().setProgress(30)
        input.getContrastAdjuster().setProgress(80)
        val chain = input.createFilterGroup().filters
        assertEquals(duotone, chain[0])
        assertTrue(chain[1] is GPUImageContrastFilter && chain[2] is GPUImageHueFilter && chain.size == 3)

        // Another photo takes over the adjustments; the copy is a filter of its own with the same colours.
        val other = FilterInputSource().apply { setLutSource(com.vn.ralralor.entities.Filter("duo", "Duo", "1;2")) }
        other.updateFilter(input.apply { setLutSource(com.vn.ralralor.entities.Filter("duo", "Duo", "1;2")) })
        val copied = other.getLut3dFilter() as GPUImageDuoToneFilter
        assertTrue(copied !== duotone && copied.colors.contentEquals(duotone.colors))
        assertEquals(80, other.getContrastAdjuster().getState())

        input.getContrastAdjuster().reset()
        input.clearAdjustments()
        assertEquals(1, input.createFilterGroup().filters.size)
        assertTrue(input.getHueAdjuster().isDefault())
    }
}
