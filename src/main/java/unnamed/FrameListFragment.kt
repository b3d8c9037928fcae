/*
 * Shows frame categories as tabs over a pager and feeds a frame list controller and ads from the
 * view model's live data. onViewCreated wires everything: category updates rebuild the tab list
 * with a leading "all" entry, online and offline frame lists fill the controller and end the
 * loading state, and refresh state clears the items when the last list was empty. The same
 * categories list is given to the pager adapter, the tab title listener and the category dialog,
 * so it is changed in place and the adapter notified. The controller's ad visibility decides
 * whether startup or resume ads are requested; a first refresh and the banner ad load close the
 * setup.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.core.baseui.InsetsViewModel
import com.core.baseui.toolbar.CoreToolbarView
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.api.model.frame.FrameCategory
import com.dorvetor.flowerframe.api.model.frames.Frames
import com.dorvetor.flowerframe.required.ads.AppAdPlaceName
import com.dorvetor.flowerframe.ui.activities.base.activity.BaseInAppActivity
import com.dorvetor.flowerframe.ui.customview.tablayout.CustomTabLayoutView

class FrameListFragment : Hilt_FrameListFragment<FrameViewModel, FragmentFrameListBinding>() {

    companion object {
        /**
         * The id is read once the categories arrive; an id that matches no category selects tab 0.
         */
        fun newInstance(frameCategoryId: String = "-1"): FrameListFragment {
            return FrameListFragment().apply {
                arguments = Bundle().apply { putString("frame_category_id", frameCategoryId) }
            }
        }
    }

    private var recyclerView: RecyclerView? = null
    private var pagerAdapter: FramePagerAdapter? = null
    private var dialog: AlertDialog? = null
    /**
     * After the first update, index 0 is the "all" entry, so pager positions line up with this
     * list and not with the view model's list.
     */
    private val categories = mutableListOf<FrameCategory>()
    private val sharedViewModel by activityViewModels<InsetsViewModel>()
    private val frameListController: FrameListController? = FrameListController()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFrameListBinding.inflate(inflater)

    override fun getViewModelClass() = FrameViewModel::class.java

    override fun getProgressBar() = findProgressBar()

    override fun getRecyclerView() = recyclerView

    fun getAdPlaces() = listOf(AppAdPlaceName.ANCHORED_BOTTOM_FRAME_LIST)

    private fun findProgressBar() = binding.progressBar

    private fun setCurrentTab(position: Int) {
        binding.viewPagerFrame.setCurrentItem(position, false)
    }

    private fun updateCategories(categories: List<FrameCategory>) {
        // True only when no categories came back; the ad visibility observer reads it to request a
        // startup ad.
        viewModel.isStartupAdEnabled = categories.isEmpty()

        this.categories.clear()
        this.categories.add(FrameCategory(name = getString(R.string.tab_all)))
        this.categories.addAll(categories)

        pagerAdapter?.notifyDataSetChanged()
    }

    private fun applyFrameList(list: List<Frames>) {
        // An empty list sets the resume flag, clears the controller and leaves loading on until an
        // ad or refresh ends it.
        viewModel.isResumeAdEnabled = list.isEmpty()
        frameListController?.setItems(list)

        if (list.isNotEmpty()) {
            setLoading(false)
            frameListController?.isLoading = false
            (activity as? BaseInAppActivity<*, *>)?.showFrames(list)
        }
    }

    private fun onOfflineFramesLoaded(frameOfflineList: List<Frames>) {
        // Empty lists return here, so the flag set next is always false and the block below always
        // runs.
        if (frameOfflineList.isEmpty()) return
        viewModel.isResumeAdEnabled = frameOfflineList.isEmpty()
        frameListController?.setItems(frameOfflineList)

        if (frameOfflineList.isNotEmpty()) {
            setLoading(false)
            frameListController?.isLoading = false
        }
    }

    private fun onRefreshState(refreshing: Boolean?) {
        // The refreshing value is not used; items are cleared only when the last frame list was
        // empty.
        if (viewModel.isResumeAdEnabled) {
            frameListController?.setItems(ArrayList())
        }
        setLoading(false)
        frameListController?.isLoading = false
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)

        viewModel.categoriesLiveData.observe(viewLifecycleOwner, this::updateCategories)
        viewModel.framesLiveData.observe(viewLifecycleOwner, ::applyFrameList)
        // Empty offline emissions are filtered out before reaching the handler.
        viewModel.offlineFramesLiveData.observeIf(
            viewLifecycleOwner,
            { it.size > 0 },
            this::onOfflineFramesLoaded
        )
        viewModel.refreshState.observe(viewLifecycleOwner, ::onRefreshState)

        // Init view pager
        pagerAdapter = FramePagerAdapter(categories, childFragmentManager, lifecycle)
        binding.viewPagerFrame.adapter = pagerAdapter
        binding.tabLayout.setOnUpdateTitleTabLayoutListener(object :
            CustomTabLayoutView.OnUpdateTitleTabLayoutListener {
            override fun getTabTitle(index: Int): String {
                return categories.getOrNull(index)?.name ?: ""
            }
        })
        binding.tabLayout.setupWithViewPager(binding.viewPagerFrame) { position ->
            val offscreenPageLimit = binding.viewPagerFrame.offscreenPageLimit
            // The limit only grows when the tapped tab is 1 to 3 pages past it: with limit 3,
            // tapping 5 gives 2 and the limit becomes 5; tapping 20 with limit 9 gives 11 and
            // nothing changes. A limit of 0 or less uses the position itself, so tapping 3 sets
            // the limit to 3.
            val size = offscreenPageLimit.takeIf { it > 0 }?.let { position - it } ?: position
            if (size in 1..3) {
                if (position > 1) {
                    binding.viewPagerFrame.offscreenPageLimit = position
                }
            }
            // Position 0 is the "all" entry and is not logged.
            if (position < 1) return@setupWithViewPager

            logEvent("frame_cat_clicked_" + categories[position].frameCategoryId)
        }

        // Set current tab by category id extra, once the categories have arrived
        viewModel.categoriesLiveData.observeIf(viewLifecycleOwner, { it.isNotEmpty() }) {
            val args = arguments ?: return@observeIf
            val frameCategoryId = args.getString("frame_category_id") ?: "-1"
            // Removing the argument keeps later category emissions or a recreated view from
            // jumping back to this tab.
            args.remove("frame_category_id")
            val indexOfFirst = categories.map { it.frameCategoryId }.indexOf(frameCategoryId)
            val position = if (indexOfFirst == -1) 0 else indexOfFirst
            // Posting defers the switch until the pager's queued work, including the adapter
            // update, has run.
            binding.viewPagerFrame.post {
                setCurrentTab(position)
            }
        }

        frameListController?.adVisibleLiveData?.observe(viewLifecycleOwner) { visible ->
            if (visible) {
                // Both checks can pass, so one visible event may request both a startup and a
                // resume ad.
                if (viewModel.isStartupAdEnabled) {
                    setLoading(visible)
                    frameListController?.isLoading = visible
                    viewModel.requestStartupAd()
                }
                if (viewModel.isResumeAdEnabled) {
                    setLoading(visible)
                    frameListController?.isLoading = visible
                    viewModel.requestResumeAd()
                } else {
                    frameListController?.setAdVisible(true)
                }
            } else {
                frameListController?.setAdVisible(visible)
            }
        }

        // Setup toolbar
        binding.toolbar.setOnToolbarListener(object : CoreToolbarView.OnToolbarListener {
            // The back arrow does what Back does on the frame screen.
            override fun onBack() {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            override fun onRefreshClick() {
                frameListController?.refresh()
            }

            override fun onCategoryClick() {
                // Any earlier dialog is dismissed so only one category dialog is open.
                dialog?.dismiss()
                context?.let { context ->
                    dialog = DialogFactory.INSTANCE.createCategoryDialog(
                        context, binding.viewPagerFrame.currentItem, categories
                    ) {
                        // The callback value is taken as the chosen pager position.
                        binding.viewPagerFrame.post { binding.viewPagerFrame.setCurrentItem(it as Int, false) }
                    }
                    dialog?.show()
                    DialogUtils.bind(this@FrameListFragment, dialog)
                }
            }
        })

        collectStateFlow(sharedViewModel.insets) { state ->
            state?.insets?.run {
                // The insets become toolbar padding so it clears the system bars.
                binding.toolbar.setPadding(left, top, right, bottom)
            }
        }

        frameListController?.adContainerVisibleLiveData?.observe(viewLifecycleOwner) { visible ->
            setAdContainerVisible(visible)
        }

        // The first load: the syncs run when the stored lists are empty.
        frameListController?.refresh()
        // Each ad place loads separately and reports to onAdResourceReady.
        getAdPlaces().forEach { adsManager.loadAd(requireActivity(), it, ::onAdResourceReady) }
    }

    fun onAdResourceReady(adResource: AdResource) {
        // Every loaded resource is shown in the bottom banner under the frame list place name.
        binding.layoutBannerNative.showAd(
            adResource,
            AppAdPlaceName.ANCHORED_BOTTOM_FRAME_LIST
        )
    }

    private fun setAdContainerVisible(value: Boolean) {
        if (value) {
            binding.layoutAdContainer.setVisible()
        } else {
            binding.layoutAdContainer.setInvisible()
        }
    }

    override fun onDestroyView() {
        // Dismissing here keeps the dialog from outliving the view it was built from; the
        // reference is dropped so a new view starts with none.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }
}
