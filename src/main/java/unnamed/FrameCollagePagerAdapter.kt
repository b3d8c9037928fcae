/*
 * Maps each category in the given list, by position, to a new page fragment built from that
 * category's id; the page count is the list size, so an empty list shows no pages.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dorvetor.flowerframe.api.model.framecollage.FrameCollageCategory

/** One [FrameCollageFragment2] page per frame-collage category. */
class FrameCollagePagerAdapter(
    private val categories: List<FrameCollageCategory>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = categories.size

    override fun createFragment(position: Int): Fragment =
        FrameCollageFragment2.FACTORY.newInstance(categories[position].id)
}
