package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.api.model.preset.TextPreset
import com.xiaopo.flying.sticker.model.TextStickerModel

/**
 * Fragment with a four-column grid of text presets, built from TextPresetViewModel's list and kept
 * in step with presetStore(): the store's edit state drives the highlighted row, its network state
 * triggers reloads, and download progress updates rows.
 */
class TextPresetFragment : Hilt_TextPresetFragment<TextPresetViewModel, FragmentTextPresetBinding>() {

    private var presetAdapter: TextPresetAdapter? = null
    /**
     * Read from the arguments in onViewCreated; the value "-1" makes this page load its presets at
     * once and stop reacting to network changes.
     */
    private var idPreset: String? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTextPresetBinding = FragmentTextPresetBinding.inflate(inflater)

    override fun getViewModelClass(): Class<TextPresetViewModel> = TextPresetViewModel::class.java

    override fun getProgressBar(): ContentLoadingProgressBar = createProgressBar()

    override fun getRecyclerView(): RecyclerView = createRecyclerView()

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)

        arguments?.let { args ->
            idPreset = args.getString(ID_PRESET)
            // Only a present id reaches the view model; with no arguments or no id string, nothing
            // is loaded here and idPreset stays null.
            idPreset?.let { id ->
                viewModel.setPresetId(id)
                if (TextUtils.equals(idPreset, "-1")) {
                    setProgressVisible(true)
                    viewModel.loadPresets()
                }
            }
        }

        // All wiring below needs a context; without one the adapter stays null and no LiveData is
        // observed, so every later adapter call does nothing.
        context?.let { ctx ->
            presetAdapter = TextPresetAdapter(
                ctx,
                { preset, position -> applyPresetAt(preset, position) },
                { preset -> selectPreset(preset) }
            )

            getRecyclerView().apply {
                adapter = presetAdapter
                layoutManager = GridLayoutManager(ctx, 4)
                setHasFixedSize(true)
            }
            RecyclerDecorator.decorate(getRecyclerView())

            // If presets is null, the grid never gets a list from the view model.
            viewModel.presets?.observe(viewLifecycleOwner, ::onPresetsLoaded)

            presetStore()?.presetListCleared?.observe(
                viewLifecycleOwner,
                ::onPresetListCleared
            )
            // Both this observer and the next watch the same textEditState, so each emission runs
            // two handlers that select the same preset or clear the selection.
            presetStore()?.textEditState?.observe(
                viewLifecycleOwner,
                ::onStickerSelected
            )
            presetStore()?.textEditState?.observe(
                viewLifecycleOwner,
                ::onStickerChanged
            )
            presetStore()?.networkState?.observe(
                viewLifecycleOwner,
                ::onNetworkStateChanged
            )

            viewModel.networkAvailable.observe(
                viewLifecycleOwner,
                ::onRetryRequested
            )

            viewModel.downloadProgress.observe(
                viewLifecycleOwner,
                ::onDownloadProgress
            )
            viewModel.downloadError.observe(viewLifecycleOwner, ::onDownloadError)

            val isNetworkAvailable = AppPreferences.getInstance(ctx).isOnline()
            // An offline page other than "-1" has no items yet, so refreshPresets goes on to
            // checkDownloadWithNetwork to choose which empty label to show.
            if (!isNetworkAvailable && !TextUtils.equals(idPreset, "-1")) {
                refreshPresets()
            }
        }
    }

    private fun selectPreset(textPreset: TextPreset) {
        viewModel.onPresetSelected(textPreset)
    }

    /**
     * The grid position is not used; only the preset goes to the store.
     */
    private fun applyPresetAt(textPreset: TextPreset, index: Int) {
        presetStore()?.applyPreset(textPreset)
    }

    private fun onPresetsLoaded(textPreset: List<TextPreset>?) {
        // The list is asserted non-null; an empty list is ignored, so the progress bar and labels
        // stay as they were.
        if (textPreset!!.isNotEmpty()) {
            presetAdapter?.submitList(ArrayList(textPreset))
            refreshPresets()
        }
    }

    private fun onPresetListCleared(presetId: String?) {
        presetAdapter?.clearSelection()
    }

    private fun onStickerSelected(result: TextEditorViewModel.PresetSelection) {
        val model = result.sticker
        // A sticker with a preset highlights its row by id and category; a missing sticker or
        // preset clears the highlight.
        model?.presetModel?.let { preset ->
            presetAdapter?.selectPreset(preset.id, preset.presetCategoryId)
        } ?: presetAdapter?.clearSelection()
    }

    private fun onStickerChanged(selection: TextEditorViewModel.PresetSelection) {
        selection.sticker?.presetModel?.let { preset ->
            presetAdapter?.selectPreset(preset.id, preset.presetCategoryId)
        } ?: presetAdapter?.clearSelection()
    }

    private fun onNetworkStateChanged(isOnline: Boolean) {
        if (TextUtils.equals(idPreset, "-1")) {
            return
        }

        // A null adapter gives false on both tests, so nothing reloads. Example: 0 items reloads;
        // 12 items with nothing downloadable returns here.
        val shouldRefresh = presetAdapter?.itemCount == 0 || presetAdapter?.hasDownloadable == true
        if (!shouldRefresh) {
            return
        }

        setProgressVisible(true)
        binding.tvNetwork.fadeOut()
        binding.tvNoData.fadeOut()
        viewModel.loadPresets()
    }

    private fun onRetryRequested(isOnline: Boolean) {
        refreshPresets()
    }

    /** The map holds this page's downloads by preset id; the adapter updates the rows it lists. */
    private fun onDownloadProgress(progressMap: HashMap<String, DownloadViewModel.ItemProgress>) {
        // An explicit iterator is used so the adapter's callback can remove the current entry
        // through it while looping.
        val iterator = progressMap.entries.iterator()
        while (iterator.hasNext()) {
            val (presetId, progress) = iterator.next()
            presetAdapter?.updatePresetState(
                progress.progress,
                presetId,
                progress.isDownloading,
                !progress.isDownloaded,
                {
                    removeFinishedItem(progress, iterator)
                }
            )
        }
    }

    /** A failed preset download: the row was reset through [onDownloadProgress]; tell why. */
    private fun onDownloadError(error: DownloadError) {
        // Errors from other download types belong to other pages and are skipped.
        if (error.type != DownloadViewModel.DownloadType.TEXT_PRESET) return
        when (error.error) {
            // An SSL handshake failure gets its own message; every other error gets the network
            // message.
            DownloadError.NetworkError.SSL_HANDSHAKE -> {
                showToast(R.string.text_please_check_time, 5)
            }

            else -> {
                showToast(R.string.check_network_connection, 5)
            }
        }
    }

    private fun removeFinishedItem(
        progress: DownloadViewModel.ItemProgress,
        iterator: MutableIterator<*>
    ) {
        // Only entries no longer downloading are dropped, so active downloads keep reporting to
        // later updates.
        if (!progress.isDownloading) {
            iterator.remove()
        }
    }

    private fun createProgressBar(): ContentLoadingProgressBar {
        return binding.progressBarPreset
    }

    private fun createRecyclerView(): RecyclerView {
        return binding.recyclerPreset
    }

    /**
     * With items present both labels are hidden; otherwise checkDownloadWithNetwork decides, its
     * first callback leading to the no-data label and its second to the network label.
     */
    private fun refreshPresets() {
        presetAdapter?.let { adapter ->
            if (adapter.itemCount > 0) {
                updateEmptyState(false)
            } else {
                checkDownloadWithNetwork(
                    { updateEmptyState(false) },
                    { updateEmptyState(true) },
                    false
                )
            }
        }
    }

    private fun updateEmptyState(hasNetworkError: Boolean) {
        // Runs through launchInLifecycle and always hides the progress bar first.
        launchInLifecycle {
            setProgressVisible(false)
            // A null adapter fails this test and hides both labels. Example: 0 items with
            // hasNetworkError true fades in tvNetwork and fades out tvNoData.
            if (presetAdapter?.itemCount == 0) {
                if (hasNetworkError) {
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

    companion object {
        private const val ID_PRESET = "ID_PRESET"

        /**
         * The id goes into the arguments Bundle, where onViewCreated reads it back under
         * ID_PRESET.
         */
        fun newInstance(idPreset: String): TextPresetFragment {
            val fragment = TextPresetFragment()
            val args = Bundle()
            args.putString(ID_PRESET, idPreset)
            fragment.arguments = args
            return fragment
        }
    }
}
