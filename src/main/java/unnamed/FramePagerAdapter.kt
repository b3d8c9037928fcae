/*
 * Builds a page fragment per category from its id and gives each page a stable item id, so
 * ViewPager2 can keep or drop saved pages when the category list changes.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorvetor.flowerframe.api.model.frame.FrameCategory

/** The frame library's pages: one ViewerFragment per category of the list ("-1" = all frames). */
class FramePagerAdapter(
    private val categories: List<FrameCategory>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = categories.size

    override fun createFragment(position: Int): Fragment =
        ViewerFragment.newInstance(categories[position].frameCategoryId)

    /**
     * The item id is the category id's hash, e.g. "-1" gives 1444; containsItem below must use the
     * same rule.
     */
    override fun getItemId(position: Int): Long = categories[position].frameCategoryId.hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = categories.any { it.frameCategoryId.hashCode().toLong() == itemId }
}
