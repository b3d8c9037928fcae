package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The text editor's pagers, one page per item: the editor's controls (2 style), the style list's
 * styles by position (text, background, border, shadow, align).
 */
class TextPagerAdapter(
    items: List<*>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val pages = items.filter { it !is TextControlItem || it.id == 2 }

    override fun getItemCount() = pages.size

    override fun createFragment(position: Int): Fragment = when (val item = pages[position]) {
        is TextControlItem -> TextToolsFragment.create()
        is StyleItem -> when (position) {
            0 -> TextColorFragment.newInstance()
            1 -> TextColorFragment2.newInstance()
            2 -> TextStyleFragment.create()
            3 -> ColorTextFragment.create()
            else -> TextFormatFragment.create()
        }
        else -> throw IllegalArgumentException("No text page for $item")
    }
}
