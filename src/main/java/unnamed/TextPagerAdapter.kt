package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The text editor's pagers, one page per item: the editor's controls (1 font, 2 style, 3 preset),
 * the style list's styles by position (text, background, border, shadow, align) and the preset
 * pages' category ids.
 */
class TextPagerAdapter(
    private val items: List<*>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = items.size

    override fun createFragment(position: Int): Fragment = when (val item = items[position]) {
        is TextControlItem -> when (item.id) {
            1 -> FontFragment.newInstance()
            2 -> TextToolsFragment.create()
            else -> TextPresetFragment2.newInstance()
        }
        is StyleItem -> when (position) {
            0 -> TextColorFragment.newInstance()
            1 -> TextColorFragment2.newInstance()
            2 -> TextStyleFragment.create()
            3 -> ColorTextFragment.create()
            else -> TextFormatFragment.create()
        }
        is String -> TextPresetFragment.newInstance(item)
        else -> throw IllegalArgumentException("No text page for $item")
    }
}
