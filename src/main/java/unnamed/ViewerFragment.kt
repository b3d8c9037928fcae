/*
 * Shows one category of frame previews in a two-column staggered grid. onViewCreated reads the
 * category argument, builds the adapter and observes four view-model LiveData streams, and each
 * stream is routed to an apply method. Tapping a preview either shows a fullscreen ad and then
 * selects the frame in the application-wide frame manager, or asks the view model to download it.
 * The hasNetwork field and checkDownloadWithNetwork results decide which empty-state text, if any,
 * is visible.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dorvetor.flowerframe.api.model.frames.FramesPreview
import com.dorvetor.flowerframe.application.MyApplication
import com.dorvetor.flowerframe.required.ads.AppAdPlaceName
import com.dorvetor.flowerframe.ui.activities.base.activity.CoreActivity
import com.dorvetor.flowerframe.ui.activities.edit.frame.FrameActivity
import kotlin.jvm.internal.FunctionAdapter

class ViewerFragment : Hilt_ViewerFragment<FrameListViewModel, FragmentViewerBinding>() {

    companion object {
        /**
         * The "frameCategoryId" key is read back in onViewCreated. If the key is absent, the value
         * becomes "-1", which shows all categories.
         */
        fun newInstance(frameCategoryId: String): ViewerFragment {
            return ViewerFragment().apply {
                arguments = Bundle().apply {
                    putString("frameCategoryId", frameCategoryId)
                }
            }
        }
    }

    /**
     * Rebinds every row so items reflect the new VIP status.
     */
    override fun onVipStatusChanged(isVip: Boolean) {
        super.onVipStatusChanged(isVip)
        frameAdapter?.notifyDataSetChanged()
    }

    fun getAdPlaceNames(): List<AppAdPlaceName> {
        return listOf(AppAdPlaceName.FULLSCREEN_FRAME_LIST)
    }

    override fun getViewModelClass(): Class<FrameListViewModel> = FrameListViewModel::class.java

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentViewerBinding {
        return FragmentViewerBinding.inflate(inflater)
    }

    override fun getProgressBar(): ContentLoadingProgressBar? = null

    /**
     * Stays empty if arguments is null. The filter then keeps only previews whose category list
     * contains the empty string.
     */
    private var frameCategoryId: String = ""

    override fun getRecyclerView(): RecyclerView = binding.recyclerFrame

    private var frameAdapter: FrameAdapter? = null

    /**
     * Logs one event for each category id of the tapped preview. Frames already downloaded open
     * from the ad callback. Others start a download, and its progress comes back through
     * downloadStates.
     */
    private fun handlePreview(framesPreview: FramesPreview) {
        framesPreview.categoriesIds.forEach {
            logEvent("frame_cat_selected_$it")
        }
        if (framesPreview.isDownloaded) {
            // Precondition: the host activity must be a CoreActivity, or this cast throws
            // ClassCastException.
            val host = activity as CoreActivity<*>
            host.adDisplayController.showFullscreenAd(host, AppAdPlaceName.FULLSCREEN_FRAME_LIST) { isSuccess ->
                openFrameEditor(framesPreview, isSuccess)
            }
        } else {
            viewModel.downloadFrame(framesPreview.frameId)
        }
    }

    private fun openFrameEditor(framesPreview: FramesPreview, isSuccess: Boolean) {
        // The selection is stored in the shared frame manager. Only a FrameActivity host applies
        // it right away.
        MyApplication.instance.frameManager.selectFrame(framesPreview.frameId)
        (activity as? FrameActivity)?.applySelectedFrame()
    }

    private fun retryLoad() {
        checkDownloadWithNetwork({}, {})
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        arguments?.let { args ->
            frameCategoryId =
                args.getString("frameCategoryId") ?: "-1"
        }

        activity?.let {
            // Tapping a locked item and selecting an item both go through handlePreview.
            frameAdapter = FrameAdapter(it, AppPreferences.getInstance(it)).apply {
                setSelectCallback { item -> handlePreview(item as FramesPreview) }
                setLockCallback { item -> handlePreview(item as FramesPreview) }
            }
            // Two spans; orientation 1 is StaggeredGridLayoutManager.VERTICAL.
            val layoutManager = StaggeredGridLayoutManager(2, 1)
            getRecyclerView().layoutManager = layoutManager
            getRecyclerView().adapter = frameAdapter
            getRecyclerView().itemAnimator = DefaultItemAnimator()
        }

        val callbackToLiveData = viewModel.framePreviews
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed, not
        // the fragment.
        callbackToLiveData.observe(viewLifecycleOwner, FunctionObserver { response ->
            applyFrameList(response as List<FramesPreview>)
        })

        val callbackToLiveData2 = viewModel.downloadStates
        callbackToLiveData2.observe(viewLifecycleOwner, FunctionObserver { downloadState ->
            applyDownloadProgress(downloadState as HashMap<*, *>)
        })
        val callbackToLiveData3 = viewModel.networkState
        callbackToLiveData3.observe(viewLifecycleOwner, FunctionObserver { hasNetwork ->
            applyNetworkState(hasNetwork as Boolean)
        })
        val callbackToLiveData4 = viewModel.vipState
        callbackToLiveData4.observe(viewLifecycleOwner, FunctionObserver { isVip ->
            applyVipRefresh(isVip as Boolean)
        })
    }

    private fun applyFrameList(items: List<FramesPreview>) {
        // "-1" keeps frames of every category
        val filterItems = if (TextUtils.equals(
                frameCategoryId,
                "-1"
            )
        ) {
            items.toMutableList()
        } else {
            items.filter { it.categoriesIds.contains(frameCategoryId) }.toMutableList()
        }
        frameAdapter?.submitList(filterItems)
        refreshEmptyState()
    }

    private fun applyDownloadProgress(downloadState: HashMap<*, *>) {
        // Keys are frame ids and values are ItemProgress entries. Finished or idle entries are
        // ignored.
        downloadState.entries.forEach {
            val dL = it.value as DownloadViewModel.ItemProgress
            // Only running downloads push progress into the adapter.
            if (dL.isDownloading) {
                frameAdapter?.updateProgress(it.key as String, dL.progress)
            }
        }
    }

    private var hasNetwork = false
    private fun applyNetworkState(hasNetwork: Boolean) {
        this.hasNetwork = hasNetwork
        // A false value hides nothing here; the offline text is chosen only in updateEmptyState.
        if (hasNetwork) {
            binding.tvNetwork.setGone()
            binding.tvNoData.setGone()
        }
    }

    private fun applyVipRefresh(isVip: Boolean) {
        if (isVip) {
            frameAdapter?.notifyDataSetChanged()
        }
    }

    fun refreshEmptyState() {
        // If there is no adapter, nothing happens. A non-empty list hides both texts. An empty
        // list defers to checkDownloadWithNetwork: its first callback passes false and its second
        // passes true.
        frameAdapter?.let { adapter ->
            adapter.itemCount.takeIf {
                it > 0
            }?.let {
                updateEmptyState(false)
            } ?: run {
                checkDownloadWithNetwork({
                    updateEmptyState(false)
                }, {
                    updateEmptyState(true)
                }, false)
            }
        }
    }

    fun updateEmptyState(state: Boolean) {
        // Trace: zero items, hasNetwork false and state true shows tvNetwork and hides tvNoData.
        // Zero items with hasNetwork true hides both texts.
        launchInLifecycle {
            val adapter = frameAdapter
            if (adapter != null && adapter.itemCount == 0) {
                if (hasNetwork) {
                    binding.tvNetwork.setGone()
                    binding.tvNoData.setGone()
                } else if (state) {
                    binding.tvNetwork.setVisible()
                    binding.tvNoData.setGone()
                } else {
                    binding.tvNetwork.setGone()
                    binding.tvNoData.setVisible()
                }
            } else {
                binding.tvNetwork.setGone()
                binding.tvNoData.setGone()
            }
        }
    }

    /**
     * Wraps a Kotlin function as a LiveData Observer. Equality and hash follow the wrapped
     * function, so two wrappers of the same function compare equal.
     */
    class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
        override fun onChanged(value: T) {
            function(value)
        }

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean {
            // The other object must be both an Observer and a FunctionAdapter; otherwise the
            // result is false.
            if (other is Observer<*> && other is FunctionAdapter) {
                return this.getFunctionDelegate() == other.getFunctionDelegate()
            }
            return false
        }

        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }
    }
}
