/*
 * Serves a fixed list of fragments as pager pages, each titled by the entry at the same position
 * in titles.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** The pages of the filter panel, each with its tab title. */
class FilterPagerAdapter(
    private val titles: List<String>,
    private val fragments: List<Fragment>,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The page count comes from fragments alone, so titles must hold at least as many entries or
     * getPageTitle throws.
     */
    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
