package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvetor.flowerframe.api.model.font.Font
import com.dorvetor.flowerframe.api.model.font.FontOffline
import com.dorvetor.flowerframe.ui.activities.edit.collage.CollageActivity
import com.dorvetor.flowerframe.ui.activities.edit.edit.EditorActivity
import com.dorvetor.flowerframe.ui.activities.edit.frame.FrameActivity
import com.dorvetor.flowerframe.ui.activities.edit.freestyle.FreeStyleActivity
import com.xiaopo.flying.sticker.model.TextStickerModel

/**
 * Fragment displaying a grid of fonts for text stickers.
 *
 * A font can be applied to the current text sticker or downloaded.
 * Download progress is read from a [DownloadViewModel] shared with the
 * host activity and forwarded to a [FontAdapter] instance.
 */
class FontFragment : Hilt_FontFragment<HomeViewModel, FragmentFontBinding>() {
    private var fontAdapter: FontAdapter? = null

    private val fontRecycler get() = binding.recyclerFont
    private val fontProgressBar get() = binding.progressBarFont

    // View model shared with the host activity
    private val sharedViewModel: DownloadViewModel by viewModels (
        { requireActivity() },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFontBinding = FragmentFontBinding.inflate(inflater)
    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java
    override fun getProgressBar(): ContentLoadingProgressBar = fontProgressBar
    fun listView(): RecyclerView = fontRecycler
override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)

        // Inform the view‑model which activity type is hosting this
        // fragment.
        activity?.let { activity ->
            val type = when (activity) {
                is CollageActivity -> 0
                is FrameActivity -> 1
                is FreeStyleActivity -> 2
                is EditorActivity -> 3
                else -> -1
            }
            // The first matching branch wins, so a subclass of an earlier activity type gets that
            // type's code; any other host sends -1.
            viewModel().setHostType(type)
        }

        // Without a context, the adapter, layout manager and observers below are never set up.
        val context = this.context ?: return
        // Instantiate the font adapter.
        fontAdapter = FontAdapter(context,
            { keyword -> applyFontSelection(keyword) },
            { data -> selectFont(data as Font) },
            { data -> onSpanCountChanged(data) })
        listView().adapter = fontAdapter

        // Use a two‑column grid.
        listView().layoutManager = GridLayoutManager(context, 2)
        // The height is set explicitly in syncRecyclerHeight, so list changes do not need to
        // resize the RecyclerView.
        listView().setHasFixedSize(true)
        RecyclerDecorator.decorate(listView())

        // Load the fonts.
        with(viewModel()) {
            loadFonts()
            // Posting waits until layout has run, so layoutFont has its measured height rather
            // than 0.
            binding.layoutFont.post { syncRecyclerHeight() }

        }

        // Observe both font lists for updates
        with(viewModel()) {
            // Both handlers rebuild the same offline-then-online list, so whichever list changes
            // last, the adapter gets the full merged list.
            onlineFonts().observe(viewLifecycleOwner) { appendFontList(it) }
            offlineFonts().observe(viewLifecycleOwner) { prependFontList(it) }
        }

        // Observe text sticker events to reflect the current font on the
        // selected sticker, and requests to refresh the font list.
        with(editorViewModel()) {
            textEditState.observe(viewLifecycleOwner) { onTextStickerSelected(it) }
            networkState.observe(viewLifecycleOwner) { refreshFontsIfEmpty(it) }
        }

        // Observe font downloads to update their download state in
        // the adapter.
        sharedViewModel.itemProgressLiveData.observe(viewLifecycleOwner) { restoreDownloadedFonts(it) }

        // Hide the progress indicator when loading has finished.
        viewModel().loadCompleted().observe(viewLifecycleOwner) { onLoadingStateChanged(it as Boolean) }

    }

    /**
     * Values that are neither Font nor FontOffline are ignored.
     */
    private fun applyFontSelection(keyword: Any?) {
        when (keyword) {
            is Font -> {
                // Only the font path is passed; all other fields keep their defaults
                viewModel().updateTextStyle(fontPath = keyword.fontPath)
                editorViewModel().setTextFont(keyword.fontPath)
            }
            is FontOffline -> {
                // Only the font path is passed; all other fields keep their defaults
                viewModel().updateTextStyle(fontPath = keyword.fontPath)
                editorViewModel().setTextFont(keyword.fontPath)
            }
        }
    }

    private fun selectFont(font: Font) {
        // The item is shown as downloading at progress 0 before the network check, so the grid
        // reacts at once.
        fontAdapter?.updateProgress(0, font.id, true)
        // Download the font; if the check fails, the font is marked as
        // no longer downloading.
        checkDownloadWithNetwork( {
            updateTextFont(font)
        }, { it ->
            highlightFont(font, it as NetworkStatus.NetworkError)
        })
    }

    private fun updateTextFont(font: Font) {
        sharedViewModel.downloadFont(font)
    }

    /**
     * Clears the downloading flag set in selectFont and puts progress back to 0.
     */
    private fun highlightFont(font: Font, it: NetworkStatus.NetworkError) {
        fontAdapter?.updateProgress(0, font.id, false)
    }

    /**
     * Any emitted value hides the indicator.
     */
    private fun onLoadingStateChanged(loading: Boolean) {
        showLoading(false)
    }

    private fun onSpanCountChanged(data: Int) {
        listView().smoothScrollToPosition(data)
    }

    private fun syncRecyclerHeight() {
        val params = listView().layoutParams
        params.height = binding.layoutFont.height
        listView().layoutParams = params
    }

    /**
     * If the offline list is not yet loaded, only the received online fonts are shown.
     */
    private fun appendFontList(data: List<*>) {
        showLoading(false)
        val list = arrayListOf<Any?>()
        // Offline fonts come first, followed by the received list.
        (viewModel().offlineFonts().value as? List<*>)?.let { existing ->
            list.addAll(existing.toMutableList())
        }
        list.addAll(data)
        fontAdapter?.submitList(list.filterNotNull())
    }

    private fun prependFontList(data: List<*>) {
        val list = arrayListOf<Any?>()
        list.addAll(data)
        (viewModel().onlineFonts().value as? List<*>)?.let {
            list.addAll(it.toMutableList())
        }
        fontAdapter?.submitList(list.filterNotNull())
    }

    private fun onTextStickerSelected(data: TextEditorViewModel.PresetSelection) {
        // Events already consumed elsewhere do not change the selection.
        if (data.isHandled) return
        fontAdapter?.setSelectedFontId(data.sticker?.textFontPath)
    }

    /**
     * Reloads online fonts when none have been loaded yet (null) or the loaded list is empty; a
     * non-list value does nothing.
     */
    private fun refreshFontsIfEmpty(flag: Boolean) {
        if (viewModel().onlineFonts().value != null) {
            (viewModel().onlineFonts().value as? List<Font>)?.let {
                if (it.isEmpty()) {
                    showLoading(true)
                    viewModel().loadOnlineFonts()
                }
            }
        } else {
            showLoading(true)
            viewModel().loadOnlineFonts()
        }
    }

    /**
     * The map holds every kind of download; the adapter updates only the fonts among its ids. An
     * exception is printed and ends the loop, so any remaining entries are skipped.
     */
    private fun restoreDownloadedFonts(data: HashMap<String, DownloadViewModel.ItemProgress>) {
        try {
            data.forEach { (itemId, value) ->
                fontAdapter?.updateProgress(value.progress, itemId, value.isDownloading)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object { fun newInstance() = FontFragment() }
}
