/*
 * Shows one category of frame collages in a four-column grid and connects it to an editor shared
 * across the activity. The category id comes from the fragment arguments and goes to this
 * fragment's own view model, whose frame list fills the adapter. The shared view model carries
 * category changes, download progress, refresh flags and the current selection back into the
 * adapter. Taps go the other way, as either a selection or a download request. Once frames or a
 * reload arrive, the grid shows the list, a no-data message or a network message, depending on the
 * adapter's item count and a network check.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.api.model.framecollage.FrameCollage
import java.io.File

class FrameCollageFragment2 : Hilt_FrameCollageFragment2<FrameCollageViewModel, FragmentFrameCollageBinding>() {

    /**
     * Exposed as a plain field for Java callers; stays null until onViewCreated runs with a
     * context, so every use goes through a safe call.
     */
    @JvmField
    var adapter: FrameCollageAdapter? = null

    private var frameCollageCategoryId: String = ""

    /**
     * Each read builds a new provider, but it returns the instance scoped to the host activity, so
     * all fragments there share it; it is null once the fragment is detached.
     */
    private val sharedViewModel: EditorSharedViewModel?
        get() = activity?.let { ViewModelProvider(it)[EditorSharedViewModel::class.java] }

    companion object {
        /**
         * A single Factory instance, reachable from Java as a static field.
         */
        @JvmField
        val FACTORY = Factory()
    }

    /**
     * The container is not passed to inflate, so the root gets no layout params from the parent.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentFrameCollageBinding =
        FragmentFrameCollageBinding.inflate(inflater)

    override fun getViewModelClass(): Class<FrameCollageViewModel> =
        FrameCollageViewModel::class.java

    override fun getProgressBar() = findProgressBar()

    override fun getRecyclerView() = findRecyclerView()

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)

        // A missing bundle skips setCategoryId entirely, while a bundle without the key sends
        // "-1".
        arguments?.let { args ->
            viewModel.setCategoryId(
                args.getString("frameCollageCategoryId")
                    ?: "-1"
            )
        }

        val recyclerView = findRecyclerView()
        context?.let { ctx ->
            adapter = FrameCollageAdapter(ctx) { item ->
                handleFrameCollageClick(item)
            }

            recyclerView.adapter = adapter
            recyclerView.apply {
                // Four columns per row.
                layoutManager = GridLayoutManager(ctx, 4)
                setHasFixedSize(true)
            }

            RecyclerDecorator.decorate(recyclerView)
        }

        // Posted so it runs after layout; before the first layout pass frameContainer still
        // reports a height of 0.
        // The container and the list are taken now: the post may run after the view is gone.
        val frameContainer = binding.frameContainer
        frameContainer.post { adjustLayoutHeight(recyclerView, frameContainer.height) }

        // LiveData observers
        sharedViewModel?.categoryLiveData?.observe(viewLifecycleOwner) { category ->
            handleCategoryChanged(category as String?)
        }

        sharedViewModel?.downloadStatesLiveData?.observe(viewLifecycleOwner) { states ->
            handleDownloadStates(states as HashMap<*, *>)
        }

        sharedViewModel?.refreshLiveData?.observe(viewLifecycleOwner) { refresh ->
            onRefreshRequested(refresh as Boolean?)
        }

        sharedViewModel?.selectionLiveData?.observe(viewLifecycleOwner) { selection ->
            onSelectionChanged(selection)
        }

        viewModel.framesLiveData?.observe(viewLifecycleOwner) { frames ->
            @Suppress("UNCHECKED_CAST")
            handleFramesLoaded(frames as List<FrameCollage>)
        }

        viewModel.reloadLiveData.observe(viewLifecycleOwner) { reload ->
            onReloadRequested(reload as Boolean?)
        }
    }

    /**
     * Downloaded frames are selected by id and their part images. Any other frame is handed to the
     * editor to download.
     */
    private fun handleFrameCollageClick(frameCollage: FrameCollage) {
        if (frameCollage.isDownloaded) {
            // Each part image path string becomes a File in the selection, in list order.
            sharedViewModel?.select(
                FrameCollageSelection(
                    id = frameCollage.id,
                    name = frameCollage.name,
                    thumb = frameCollage.thumb,
                    category = frameCollage.frameCollageCategoryId,
                    pathList = frameCollage.listPartImage.map(::File)
                )
            )
        } else {
            sharedViewModel?.requestDownload(frameCollage)
        }
    }

    private fun adjustLayoutHeight(recyclerView: RecyclerView, height: Int) {
        val params = recyclerView.layoutParams
        params.height = height
        recyclerView.layoutParams = params
    }

    private fun handleCategoryChanged(categoryId: String?) {
        // The posted category must be non-null, since the double-bang throws on null.
        frameCollageCategoryId = categoryId!!
        // Retries only for this fragment's own category and only while the adapter is showing a
        // network error; any other category change just records the id.
        if (TextUtils.equals(categoryId, viewModel.categoryId)) {
            if (adapter?.isNetworkErrorShown == true) {
                // Show loading progress
                setLoading(true)

                // Hide error message
                binding.tvNetwork.fadeOut()
                binding.tvNoData.fadeOut()

                // Refresh data
                viewModel.loadFrames()
            }
        }
    }

    private fun handleDownloadStates(states: HashMap<*, *>) {
        // An explicit iterator lets removeFinishedDownload delete entries from the shared map
        // through iterator.remove while walking it.
        val iterator = states.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val progress = entry.value as EditorSharedViewModel.ItemProgress

            // Only entries whose state equals 4 are handled; all others are skipped and stay in
            // the map.
            if (progress.state == 4) {
                // Show error messages
                if (progress.isError) {
                    // With isError set, SSL_HANDSHAKE asks the user to check the time, SUCCESS
                    // gets the download-failed text, and any other code gets the connection
                    // message.
                    when (progress.error) {
                        NetworkStatus.NetworkError.SSL_HANDSHAKE ->
                            showToast(R.string.text_please_check_time, 5)

                        NetworkStatus.NetworkError.SUCCESS ->
                            showToast(R.string.text_download_frame_failed, 5)

                        else ->
                            showToast(R.string.check_network_connection, 5)
                    }
                }

                // Configure view state
                adapter?.updateDownloadState(
                    frameCollageId = progress.frameId,
                    url = progress.frameUrl,
                    name = progress.frameName,
                    completed = progress.isCompleted
                ) {
                    // Remove finished download entry
                    removeFinishedDownload(progress, iterator)
                }
            }
        }
    }

    private fun removeFinishedDownload(progress: EditorSharedViewModel.ItemProgress?, iterator: MutableIterator<*>) {
        // An entry is dropped only once it has failed or completed, so unfinished downloads keep
        // reporting; a null progress removes nothing.
        if (progress?.isError == true || progress?.isCompleted == true) {
            iterator.remove()
        }
    }

    private fun onRefreshRequested(refresh: Boolean?) {
        // False and null are both ignored.
        if (refresh == true) {
            adapter?.refresh()
        }
    }

    private fun onSelectionChanged(selection: FrameCollageSelection?) {
        // A null selection leaves the adapter's marking unchanged; otherwise the frame is matched
        // by id and name.
        selection?.let {
            adapter?.selectFrame(it.id, it.name)
        }
    }

    private fun handleFramesLoaded(frames: List<FrameCollage>) {
        // An empty result keeps the adapter's previous frames and leaves the empty-state views as
        // they were.
        if (frames.isEmpty()) {
            return
        }

        adapter?.setFrames(frames)
        refreshFrames()
    }

    private fun onReloadRequested(reload: Boolean?) {
        // The posted value is ignored, so every emission re-runs the empty-state check.
        refreshFrames()
    }

    private fun findProgressBar() = binding.progressBar

    private fun findRecyclerView() = binding.recyclerFrameCollage

    private fun refreshFrames() {
        adapter?.let {
            // A non-empty list hides both messages at once; only an empty one triggers the network
            // check, whose first callback shows the no-data text and second the network text.
            if (it.itemCount > 0) {
                updateEmptyState(false)
            } else {
                checkDownloadWithNetwork({
                    resetEmptyState()
                }, {
                    // Display the error to the UI
                    showNetworkError(it)
                }, false)
            }
        }
    }

    private fun updateEmptyState(isNetworkError: Boolean) {
        // For example, with zero items and isNetworkError true, tvNetwork fades in and tvNoData
        // fades out; a null adapter gives a null count, which is not 0, so both are hidden.
        launchInLifecycle {
            // Hide progress bar
            setLoading(false)

            if (adapter?.itemCount == 0) {
                if (isNetworkError) {
                    binding.tvNetwork.fadeIn()
                    binding.tvNoData.fadeOut()
                } else {
                    binding.tvNetwork.fadeOut()
                    binding.tvNoData.fadeIn()
                }
            } else {
                binding.tvNetwork.fadeOut()
                binding.tvNoData.fadeOut()
            }
        }
    }

    private fun resetEmptyState() {
        updateEmptyState(false)
    }

    private fun showNetworkError(error: NetworkStatus.NetworkError) {
        // The error kind is not used; every kind shows the same network message.
        updateEmptyState(true)
    }

    class Factory {
        /**
         * Stores the id under the same key that onViewCreated reads, so fragments built here
         * always reach setCategoryId with that id.
         */
        fun newInstance(frameCollageCategoryId: String): FrameCollageFragment2 =
            FrameCollageFragment2().apply {
                arguments = bundleOf(
                    "frameCollageCategoryId" to frameCollageCategoryId
                )
            }
    }
}
