/*
 * Gives ViewPager2 one fragment per onboarding item, counted from the items list. Welcome entries
 * become OnBoardingPageFragment, and every other entry passes its page to IntroductionFragment.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnBoardingPagerAdapter(
    fm: FragmentManager, lifecycle: Lifecycle,
    private var items: MutableList<OnBoardingItem>
) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun createFragment(position: Int): Fragment {
        return when (val item = items[position]) {
            is OnBoardingItem.Welcome -> {
                OnBoardingPageFragment.newInstance()
            }

            else -> {
                // Any non-Welcome item that is not OnBoardingItem.Item fails this cast with a
                // ClassCastException.
                IntroductionFragment.newInstance((item as OnBoardingItem.Item).page)
            }
        }
    }
}
