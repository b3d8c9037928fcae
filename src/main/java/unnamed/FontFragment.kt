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
 * Download progress is read from a [PrimaryViewModel] shared with the
 * host activity and forwarded to a [FontAdapter] instance.
 */
class FontFragment : BindingFragment<HomeViewModel, FragmentFontBinding>() {
    private var fontAdapter: FontAdapter? = null

    private val recyclerView by lazy { binding().recyclerFont }
    private val progressBar by lazy { binding().progressBarFont }

    // View model shared with the host activity
    private val sharedViewModel: PrimaryViewModel by viewModels (
        { requireActivity() },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )


    private val fragmentScreenType = AppDefaults.Secondary
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFontBinding = FragmentFontBinding.inflate(inflater)
    override fun viewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java
    override fun screenType(): ScreenType = fragmentScreenType
    override fun loadingView(): ContentLoadingProgressBar = progressBar
    override fun listView(): RecyclerView = recyclerView
override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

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
            selectedItem = { keyword -> applyFontSelection(keyword) },
            itemCallback = { data -> selectFont(data as Font) },
            spanCountChanged = { data -> onSpanCountChanged(data as Int) })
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
            binding().layoutFont.post { syncRecyclerHeight() }

        }

        // Observe both font lists for updates
        with(viewModel()) {
            // Both handlers rebuild the same offline-then-online list, so whichever list changes
            // last, the adapter gets the full merged list.
            onlineFonts().observe(viewLifecycleOwner) { appendFontList(it as List<*>) }
            offlineFonts().observe(viewLifecycleOwner) { prependFontList(it as List<*>) }
        }

        // Observe text sticker events to reflect the current font on the
        // selected sticker, and requests to refresh the font list.
        with(editorViewModel()) {
            stickerSelectedEvent().observe(viewLifecycleOwner) { onTextStickerSelected(it as PresetStore.PresetSelection) }
            stickerLoadedEvent().observe(viewLifecycleOwner) { onTextStickerLoaded(it as PhotoResult<TextStickerModel>) }
            refreshFontsEvent().observe(viewLifecycleOwner) { refreshFontsIfEmpty(it as Boolean) }
        }

        // Observe font downloads to update their download state in
        // the adapter.
        sharedViewModel.downloadProgress().observe(viewLifecycleOwner) { restoreDownloadedFonts(it as HashMap<Int, BaseViewModel2.ItemProgress>) }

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
        runWithNetworkCheck( {
            updateTextFont(font)
        }, { it ->
            highlightFont(font, it as NetworkStatus.NetworkError)
        })
    }

    private fun updateTextFont(font: Font) {
        viewModel().startDownload(DownloadData(
            objectId = font.id,
            imageUrl = font.fontUrl,
            imageServerUrl = font.imageUrl
        ))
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
        listView().k1(data)
    }

    private fun syncRecyclerHeight() {
        val params = listView().layoutParams
        params.height = binding().layoutFont.height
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
        fontAdapter?.submitList(list)
    }

    private fun prependFontList(data: List<*>) {
        val list = arrayListOf<Any?>()
        list.addAll(data)
        (viewModel().onlineFonts().value as? List<*>)?.let {
            list.addAll(it.toMutableList())
        }
        fontAdapter?.submitList(list)
    }

    private fun onTextStickerSelected(data: PresetStore.PresetSelection) {
        // Events already consumed elsewhere do not change the selection.
        if (data.isHandled) return
        fontAdapter?.setSelectedFontId(data.sticker?.C())
    }

    private fun onTextStickerLoaded(data: PhotoResult<TextStickerModel>) {
        fontAdapter?.setSelectedFontId(data.result?.C())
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
     * Only entries with type 1 reach the adapter. An exception is printed and ends the loop, so
     * any remaining entries are skipped.
     */
    private fun restoreDownloadedFonts(data: HashMap<Int, BaseViewModel2.ItemProgress>) {
        try {
            data.forEach { (_, value) ->
                if (value.type == 1) {
                    fontAdapter?.updateProgress(value.progress, value.itemId, value.isDownloading)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object { fun newInstance() = FontFragment() }
}
