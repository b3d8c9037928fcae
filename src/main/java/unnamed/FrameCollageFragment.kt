/*
 * Shows frame-collage categories as swipeable pages with matching tabs, and reports the selected
 * category and two button presses to the hosting activity through Listener. Loading starts in
 * onViewCreated via the view model. Its categories stream fills the shared categories list, which
 * both the pager adapter and the tab-title callback read, so the list is refilled before the
 * adapter is rebuilt. An empty result shows the no-internet animation and text, and tapping the
 * text retries loading. The companion keeps one static instance and a class-name tag used to add,
 * show or remove the fragment through a FragmentManager.
 */
package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.dorvetor.flowerframe.api.model.framecollage.FrameCollageCategory
import com.dorvetor.flowerframe.ui.customview.tablayout.CustomTabLayoutView

class FrameCollageFragment : Hilt_FrameCollageFragment<FrameCollageViewModel, FrameCollageBinding>() {

    /** The host's side of the panel: the category shown, and the two buttons. */
    interface Listener {
        fun onCategorySelected(categoryId: String)
        fun onPrimaryAction()
        fun onSecondaryAction()
    }

    /**
     * Resolved from the current activity on each access. It is null when the fragment is detached
     * or the activity does not implement Listener, and then every callback is dropped.
     */
    private val listener: Listener?
        get() = activity as? Listener

    private var recyclerView: RecyclerView? = null
    private var progressBar: ContentLoadingProgressBar? = null

    /**
     * The same list object is handed to the pager adapter and read by the tab title callback, so
     * it is changed in place rather than replaced.
     */
    private val categories = mutableListOf<FrameCollageCategory>()

    override fun getViewModelClass(): Class<FrameCollageViewModel> =
        FrameCollageViewModel::class.java

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FrameCollageBinding =
        FrameCollageBinding.inflate(inflater)

    override fun getProgressBar(): ContentLoadingProgressBar? = progressBar

    override fun getRecyclerView(): RecyclerView? = recyclerView

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)

        viewModel.loadCategories()

        binding.buttonPrimary.setOnClickListener(::onPrimaryClick)
        binding.buttonSecondary.setOnClickListener(::onSecondaryClick)

        binding.tabLayout.setIndicatorColor(ColorHelper.parseColor("#FF2196F3"))

        binding.tabLayout.run {
            setGravityItem(Gravity.BOTTOM)
            // Tab title is the category name (the category has no separate title)
            setOnUpdateTitleTabLayoutListener(object : CustomTabLayoutView.OnUpdateTitleTabLayoutListener {
                override fun getTabTitle(pos: Int): String {
                    return categories[pos].name
                }
            })
        }

        viewModel.categoriesLiveData.observe(viewLifecycleOwner) { _categories ->
            updateCategories(_categories)
        }

        viewModel.dataLoadedLiveData.observe(viewLifecycleOwner, ::onDataLoaded)

        binding.tvNoInternet.setOnClickListener(::onRetryClick)
    }

    private fun updateCategories(newCategories: List<FrameCollageCategory>) {
        // Clearing and refilling before the new adapter is built keeps page indexes, tab titles
        // and category lookups in step.
        categories.clear()

        categories += newCategories

        binding.run {
            viewPagerFrameCollage.adapter = FrameCollagePagerAdapter(
                categories,
                childFragmentManager,
                viewLifecycleOwner.lifecycle,
            )

            tabLayout.setupWithViewPager(viewPagerFrameCollage, ::onPageSelected)
        }

        // An empty list is treated as a failed load: the animation and retry text stay visible and
        // playing until a non-empty list arrives.
        if (categories.isEmpty()) {
            binding.lottieNoInternet.setVisible()
            binding.tvNoInternet.setVisible()
            binding.lottieNoInternet.playAnimation()
        } else {
            binding.lottieNoInternet.setInvisible()
            binding.tvNoInternet.setInvisible()
            binding.lottieNoInternet.cancelAnimation()
        }
    }

    private fun onPageSelected(position: Int) {
        binding.run {
            // Widens the pager's offscreen page limit to the selected position for middle pages.
            // For example, with limit 1 and position 3, 3 - 1 = 2 falls in 1..3 and position is
            // above 1, so the limit becomes 3. Position 0 or 1 never changes it, and a limit of
            // zero or less skips the subtraction.
            var _position = position
            val _offscreenPageLimit = viewPagerFrameCollage.offscreenPageLimit

            if (_offscreenPageLimit > 0)
                _position -= _offscreenPageLimit

            if (_position >= 1 && _position < 4 && position > 1)
                viewPagerFrameCollage.offscreenPageLimit = position
        }

        // Uses the pager's current item rather than the callback position, and getOrNull returns
        // null instead of throwing when that index is outside the list.
        val category = categories.getOrNull(binding.viewPagerFrameCollage.currentItem)

        if (category != null) {
            listener?.onCategorySelected(category.id)
        }
    }

    private fun onPrimaryClick(view: View) {
        listener?.onPrimaryAction()
    }

    private fun onSecondaryClick(view: View) {
        dispatchSecondaryAction()
    }

    fun dispatchSecondaryAction() {
        listener?.onSecondaryAction()
    }

    /**
     * When the flag is true, an empty list triggers another load, and otherwise the current
     * category is reported again. Tabs are refreshed in both cases. A false value does nothing.
     */
    private fun onDataLoaded(isDataLoaded: Boolean) {
        if (isDataLoaded) {
            if (categories.isEmpty()) {
                viewModel.loadCategories()
            } else {
                val category = categories.getOrNull(binding.viewPagerFrameCollage.currentItem)

                if (category != null) {
                    listener?.onCategorySelected(category.id)
                }
            }

            binding.tabLayout.refreshTabs()
        }
    }

    private fun onRetryClick(view: View) {
        viewModel.loadCategories()
    }

    companion object {
        /**
         * Held statically beyond the fragment's lifecycle. Until clearInstance runs, showFragment
         * keeps reusing this object instead of adding a new one.
         */
        private var instance: FrameCollageFragment? = null

        private var name = FrameCollageFragment::class.java.simpleName
        fun getFragmentTag() = name
        /**
         * Returns true only when a fragment with the class-name tag is found and its removal is
         * committed.
         */
        fun removeFragment(fm: FragmentManager): Boolean {
            fm.findFragmentByTag(getFragmentTag())?.let {
                fm.beginTransaction().remove(it).commit()
                return true
            }

            return false
        }

        fun clearInstance() {
            instance = null
        }

        fun removeInstance(fm: FragmentManager, callbackError: () -> Unit) {
            instance?.let { fm.beginTransaction().show(it).commitAllowingStateLoss() } ?: run {
                callbackError()
            }
        }

        /**
         * With no stored instance, creates one and adds it under the tag and onto the back stack.
         * With one stored, passes it to removeInstance with an empty error callback.
         */
        fun showFragment(fm: FragmentManager, @IdRes containerViewId: Int) {
            if (instance != null) {
                removeInstance(fm) {}
            } else {
                instance = FrameCollageFragment()
                instance?.let {
                    fm.beginTransaction()
                        .add(containerViewId, it, getFragmentTag())
                        .addToBackStack(getFragmentTag())
                        .commit()
                }
            }
        }
    }
}
