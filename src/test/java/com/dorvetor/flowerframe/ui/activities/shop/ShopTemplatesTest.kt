/*
 * Opens the shop's templates tab and checks how the templates are grouped. The fragment's view
 * model yields a flat list of header strings and CollageTemplate items, with the positions of the
 * photo-count headers. The test compares that list and those positions with fixed expectations,
 * then taps one template and checks that the picker is started with that template's CollageData.
 */
package com.dorvetor.flowerframe.ui.activities.shop

import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.ui.activities.selected.MultiSelectedActivity
import com.dorvetor.flowerframe.ui.activities.selected.model.CollageData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.CollageTemplate
import unnamed.CollageTemplateFragment
import unnamed.waitFor

@RunWith(RobolectricTestRunner::class)
class ShopTemplatesTest {

    @Test
    fun templatesTabGroupsByPhotoCountAndATemplateOpensThePickerWithItsCollageData() {
        // The shop is started without the Hilt test app, so the database is initialised here
        // first.
        FrameDatabase.init(ApplicationProvider.getApplicationContext())
        val controller = Robolectric.buildActivity(ShopActivity::class.java)
        val shop = controller.setup().get()
        // Tab 2 is the templates tab.
        shop.binding.tabShop.getTabAt(2)!!.select()
        ShadowLooper.idleMainLooper()
        val fragment = shop.supportFragmentManager.findFragmentById(R.id.containerShop) as CollageTemplateFragment
        val grid = fragment.getRecyclerView()
        waitFor { grid.adapter!!.itemCount > 0 }

        // The view model's value pairs the flat row list with the positions of the photo-count
        // headers.
        val (items, headers) = fragment.viewModel.categories.value!!
        // Builds the expected template: its thumbnail path and its photo count n.
        fun t(n: Int, s: String) = CollageTemplate("template_svg/thumb/grid_${n}_$s.png", n)
        // A featured group comes first, then one group per photo count, each opened by its header
        // string.
        assertEquals(listOf("Featured", t(2, "a"), t(4, "a"),
            "2 grids", t(2, "a"), t(2, "b"), "3 grids", t(3, "a"), t(3, "b"),
            "4 grids", t(4, "a"), t(4, "b"), "6 grids", t(6, "a"), "9 grids", t(9, "a")), items)
        // Positions of "2 grids" (3), "3 grids" (6), "4 grids" (9), "6 grids" (12) and "9 grids"
        // (14); the "Featured" row at 0 is not listed.
        assertEquals(listOf(3, 6, 9, 12, 14), headers)
        // Row 3 is a header, so its view type is expected to be 1.
        assertEquals(1, grid.adapter!!.getItemViewType(3))

        grid.measure(0, 0); grid.layout(0, 0, 800, 4000)
        // Row 7 is t(3, "a"), so the picker is expected to get category 3 and that thumbnail path
        // as the template id.
        grid.findViewHolderForAdapterPosition(7)!!.itemView.performClick()
        val intent = shadowOf(shop).nextStartedActivity
        assertEquals(MultiSelectedActivity::class.java.name, intent.component?.className)
        val data = intent.getBundleExtra(MultiSelectedActivity.BUNDLE_COLLAGE_DATA)!!
            .getParcelable<CollageData>(MultiSelectedActivity.KEY_COLLAGE_DATA)
        assertEquals(CollageData(CollageData.TYPE_TEMPLATE, catId = 3, templateId = "template_svg/thumb/grid_3_a.png"), data)
    }
}
