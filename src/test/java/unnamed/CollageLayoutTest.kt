/*
 * Checks the collage templates. For every style with 2 to 17 photos, the layout's photo count must
 * match and its cells' areas must add up to the 600 × 400 canvas. TemplateLoader's list is checked
 * by file name and order.
 */
package unnamed

import android.app.Application
import android.graphics.RectF
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CollageLayoutTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun everyLayoutForNPhotosHasNPhotoCellsAndItsCellsCoverTheCanvas() {
        for (photos in 2..17) {
            // styleCount sets how many styles each photo count has, so the loop covers every style
            // from 0 up to that count.
            for (style in 0 until TemplateLayoutFactory.styleCount(photos)) {
                val layout = TemplateLayoutFactory.create(context, photos, style)
                layout.setBounds(RectF(0f, 0f, 600f, 400f))
                // TemplateTwoLayout style 11 is setSingle(0): the five-cell spiral.
                val cells = if (photos == 2 && style == 11) 5 else photos
                assertEquals("$photos photos, style $style", cells, layout.photoCount)
                // The cell areas are summed as doubles and must come within 1.0 of 600 × 400 =
                // 240000.
                val covered = layout.areas.sumOf { (it.width * it.height).toDouble() }
                assertEquals("$photos photos, style $style", 600.0 * 400.0, covered, 1.0)
            }
        }
    }

    @Test
    fun templateLoaderPutsThe3dTemplatesFirstThenTheLockedOnes() {
        // Only the part after the last '/' is compared, so the directory prefix of each template
        // does not matter.
        val names = TemplateLoader.loadTemplates(context, 20).map { it.getName().substringAfterLast('/') }
        assertEquals(
            listOf("grid_2_a.png", "grid_2_b.png", "grid_3_a.png", "grid_3_b.png",
                "grid_4_a.png", "grid_4_b.png", "grid_6_a.png", "grid_9_a.png"),
            names
        )
    }
}
