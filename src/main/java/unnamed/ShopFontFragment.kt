/*
 * Shows fonts from an activity-scoped shop view model and reacts to taps, download progress and
 * externally selected font ids. All three inputs arrive through LiveData observers registered in
 * onViewCreated, which also builds the adapter these handlers update. A tapped available font, or
 * an id pushed by the view model, is selected on this fragment's own view model after
 * checkPermission reports a granted flag. Only a granted flag opens MultiSelectedActivity with the
 * selected fonts. A tapped font that is not available becomes a download request on the shared
 * view model.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvetor.flowerframe.api.model.font.Font
import com.dorvetor.flowerframe.ui.activities.base.activity.BaseInAppActivity
import com.dorvetor.flowerframe.ui.activities.base.activity.BaseShopActivity
import com.dorvetor.flowerframe.ui.activities.selected.MultiSelectedActivity
import com.dorvetor.flowerframe.ui.activities.selected.model.CollageData

class ShopFontFragment : Hilt_ShopFontFragment<FontShopViewModel, ShopFontBinding>() {

    companion object {

        fun newInstance(): ShopFontFragment {
            return ShopFontFragment().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }

    private var progressBar: ContentLoadingProgressBar? = null
    private var adapter: FontAdapter2? = null
    /**
     * Obtained through activityViewModels, so this is the same instance that other fragments of
     * the host activity get.
     */
    private val baseViewModel: ShopViewModel by activityViewModels()

    private fun handleFontClick(font: Font) {
        if (font.isAvailable()) {
            // The font is selected whether or not permission is granted, but the next screen opens
            // only when checkPermission passes true.
            checkPermission { applyFont(font, it) }
        } else {
            val downloadList = DownloadData(
                id = font.id,
                title = font.name,
                linkDown = font.fontUrl,
                linkImage = font.imageUrl,
                levelVip = if (font.isDownloaded && font.isUpdate == true) {
                    // A downloaded font with an update pending is requested at level 0. If
                    // isUpdate is false or null, or the font is not downloaded, the request keeps
                    // font.levelVip.
                    0
                } else {
                    font.levelVip
                },
                thumbEffect = font.imageUrl,
                folder = font.imageUrl,
                isCompress = true
            )
            baseViewModel.startDownload(downloadList)
        }
    }

    private fun applyFont(font: Font, isPermissionGranted: Boolean) {
        viewModel.selectFont(font.fontPath)
        if (isPermissionGranted) {
            onMediaPermissionGranted()
        }
    }

    private fun showFontList(fontList: List<Font>) {
        val items = fontList.toMutableList()
        adapter?.setItems(items)
        // An empty list shows the network message in place of the recycler. Only a non-empty list
        // is passed to a BaseInAppActivity host.
        if (items.isEmpty()) {
            binding.tvNetworkShopFont.setVisible()
            binding.recyclerShopFont.setGone()
        } else {
            binding.tvNetworkShopFont.setGone()
            binding.recyclerShopFont.setVisible()
            (activity as? BaseInAppActivity<*, *>)?.setFontList(fontList)
        }
    }

    private fun applyFontStates(map: HashMap<String, DownloadTracker.ItemProgress>) {
        try {
            map.entries.forEach { entry ->
                val itemTrackData = entry.value
                // Only entries with status 1 update adapter progress. If any entry throws, the
                // exception is printed and the remaining entries are skipped.
                if (itemTrackData.status == 1) {
                    adapter?.updateProgress(
                        id = itemTrackData.id,
                        title = itemTrackData.name,
                        progress = itemTrackData.progress,
                        path = itemTrackData.path
                    )
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun selectFontById(fontId: String) {
        checkPermission {
            selectFontInList(fontId, it)
        }
    }

    private fun selectFontInList(id: String, isPermissionGranted: Boolean) {
        // Returns without effect if the adapter was never created, which happens when
        // onViewCreated ran without a context.
        val items = adapter?.getItems() ?: return
        // Items are checked for type before id because they need not all be Font. With duplicate
        // ids, the first match wins.
        val item = items.firstOrNull { it is Font && it.id == id }
        if (item is Font) {
            val selectedFontPath = item.fontPath
            // A font without a local path is not selected, and no screen opens.
            if (selectedFontPath != null) {
                viewModel.selectFont(selectedFontPath)
                if (isPermissionGranted) {
                    onMediaPermissionGranted()
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ShopFontBinding {
        return ShopFontBinding.inflate(inflater)
    }

    override fun onMediaPermissionGranted() {
        context?.apply {
            val intent = Intent(this, MultiSelectedActivity::class.java).apply {
                // The collage data is nested in its own bundle under BUNDLE_COLLAGE_DATA, so the
                // receiver must read that bundle first.
                val bundle = Bundle()
                bundle.putParcelable(
                    "KEY_COLLAGE_DATA", CollageData(
                        2,
                        fonts = viewModel.getSelectedFonts()
                    )
                )
                putExtra("BUNDLE_COLLAGE_DATA", bundle)
                // Together these flags reuse an existing MultiSelectedActivity in the task and
                // clear the activities above it, instead of stacking a new copy.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            (activity as? BaseShopActivity<*, *>)?.launchActivity(intent)
        }
    }

    override fun getViewModelClass(): Class<FontShopViewModel> {
        return FontShopViewModel::class.java
    }

    override fun getProgressBar(): ContentLoadingProgressBar? {
        return progressBar
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerShopFont
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        // Without a context the adapter stays null, and every later adapter call becomes a no-op.
        context?.let {
            adapter = FontAdapter2(it) { font ->
                handleFontClick(font)
            }
            binding.recyclerShopFont.adapter = adapter
            binding.recyclerShopFont.layoutManager = LinearLayoutManager(it)
            binding.recyclerShopFont.setHasFixedSize(true)
            RecyclerDecorator.decorate(binding.recyclerShopFont)
        }
        // Each observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and added again on the next onViewCreated.
        baseViewModel.fontsLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver<List<Font>> {
                showFontList(it)
            }
        )
        baseViewModel.progressLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver<HashMap<String, DownloadTracker.ItemProgress>> {
                applyFontStates(it)
            })
        baseViewModel.selectedFontIdLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver<String> {
                selectFontById(fontId = it)
            })
    }
}
