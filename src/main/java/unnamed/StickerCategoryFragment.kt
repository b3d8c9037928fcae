/*
 * Shows one sticker category as a grid and hands sticker picks and download requests to a view
 * model shared across the activity. onViewCreated reads the category fields from the arguments,
 * sets the colours, asks the view model to load the category and builds an adapter over the
 * fragment's own stickers list. Later emissions of stickersLiveData go through updateStickers,
 * which refreshes the download bar, replaces the list in place and then chooses the empty or
 * network message. The category id "-1" is special: it gets seven columns and never starts
 * loading.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.api.model.sticker.ItemSticker
import com.dorvetor.flowerframe.api.model.sticker.StickerCategory

class StickerCategoryFragment : Hilt_StickerCategoryFragment<StickerCategoryViewModel, FragmentStickerCategoryBinding>() {

    companion object {
        /**
         * The keys written here must match the ones onViewCreated reads. A null value is stored as
         * given, so there the field keeps its default.
         */
        fun newInstance(
            name: String?,
            zipFileUrl: String?,
            stickerCategoryId: String,
            homeThumbnailUrl: String?,
            backgroundColor: String?,
            thumbnail: String?
        ): StickerCategoryFragment {
            return StickerCategoryFragment().apply {
                arguments = Bundle().apply {
                    putString("name", name)
                    putString("zip_file_url", zipFileUrl)
                    putString("category_id", stickerCategoryId)
                    putString("home_thumbnail_url", homeThumbnailUrl)
                    putString("background_color", backgroundColor)
                    putString("thumbnail", thumbnail)
                }
            }
        }
    }

    override fun getViewModelClass(): Class<StickerCategoryViewModel> =
        StickerCategoryViewModel::class.java

    override fun getRecyclerView(): RecyclerView =
        recyclerTattoo

    override fun getProgressBar(): ContentLoadingProgressBar =
        progressBarView

    /**
     * Re-running refreshState lets the download bar follow the new VIP status.
     */
    override fun onVipStatusChanged(isVip: Boolean) {
        super.onVipStatusChanged(isVip)
        refreshState()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentStickerCategoryBinding {
        return FragmentStickerCategoryBinding.inflate(inflater)
    }

    /**
     * These getters read the current binding each time, so they follow the view that is shown now.
     */
    private val recyclerTattoo get() = binding.recyclerTattoo
    private val progressBarView get() = binding.progressBar
    private var name: String? = null
    private var zipFileUrl: String? = null
    /**
     * This stays "-1" when the arguments carry no category id, which routes the fragment into its
     * idle, seven-column case.
     */
    private var categoryId: String = "-1"
    private var homeThumbnailUrl: String? = null
    private var thumbnail: String? = null
    private var adapter: StickerAdapter? = null
    private var sharedViewModel: SecondaryViewModel? = null
    /**
     * The adapter holds this same list object, so it is only changed in place with clear and
     * addAll and never reassigned.
     */
    private val stickers = ArrayList<ItemSticker>()

    /**
     * Both messages are hidden first. The "-1" id only stops the progress bar. A non-empty list
     * only redraws the download bar and leaves the grid alone. Any other case shows progress and
     * asks the view model for the category and ads.
     */
    fun refreshState() {
        binding.tvNetwork.fadeOut()
        binding.tvNoData.fadeOut()
        when {
            TextUtils.equals(categoryId,"-1") -> {
                setLoading(false)
            }
            stickers.isNotEmpty() -> {
                setLoading(false)
                updateStickers(stickers, buttonOnly = true)
            }
            else -> {
                setLoading(true)
                viewModel.loadCategoryAndAds()
            }
        }
    }

    fun reloadStickers() {
        // categoryOrder is reset to 0 before refreshState, so any button redraw there uses order
        // 0.
        viewModel.categoryOrder = 0
        refreshState()
        // the category's stored state (downloaded now) is read again, and its stickers posted with it
        viewModel.loadCategory(categoryId)
    }

    fun updateStickers(
        stickers: List<ItemSticker>,
        keepStickers: Boolean = false,
        buttonOnly: Boolean = false
    ) = withActivity {
        // The bar shows when the category is not enabled or the view model is in its empty state.
        binding.llDownload.setVisibleIf(!viewModel.isCategoryEnabled || viewModel.showEmptyState)

        binding.buttonDownload.setupState(
            viewModel.isCategoryEnabled,
            false,
            viewModel.showEmptyState,
            viewModel.categoryOrder,
            this@StickerCategoryFragment::updateDownloadButton
        )

        // With buttonOnly the list and the message checks are skipped.
        if (buttonOnly) return@withActivity

        // With keepStickers the passed list is ignored but the empty check still runs.
        // clearStickers passes an empty list this way, so the current stickers stay.
        if (!keepStickers) {
            this@StickerCategoryFragment.stickers.clear()
            this@StickerCategoryFragment.stickers.addAll(stickers)
            adapter?.notifyDataSetChanged()
        }

        loadStickersIfEmpty()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)

        // Each argument overrides its field only when present, and loadCategory runs only if
        // arguments exist.
        arguments?.run {
            name = getString("name") ?: name
            zipFileUrl = getString("zip_file_url") ?: zipFileUrl
            categoryId = getString("category_id") ?: categoryId
            homeThumbnailUrl = getString("home_thumbnail_url") ?: homeThumbnailUrl
            thumbnail = getString("thumbnail") ?: thumbnail
            // A given colour gets white text, and no colour gives a white background with black
            // text.
            getString("background_color")?.let {
                binding.container.setBackgroundColor(ColorUtils.parseColor(it))
                binding.tvNetwork.setTextColor(Color.WHITE)
                binding.tvNoData.setTextColor(Color.WHITE)
            } ?: kotlin.run {
                binding.container.setBackgroundColor(Color.WHITE)
                binding.tvNetwork.setTextColor(Color.BLACK)
                binding.tvNoData.setTextColor(Color.BLACK)
            }
            viewModel.loadCategory(categoryId)
        }

        activity?.run {
            sharedViewModel = ViewModelProvider(this).get(SecondaryViewModel::class.java)
        }

        // This runs after the arguments are read, so spanCount already sees the real category id.
        context?.run {
            adapter = StickerAdapter(this, stickers) {
                onStickerClick(it)
            }
            getRecyclerView().adapter = this@StickerCategoryFragment.adapter
            getRecyclerView().layoutManager = GridLayoutManager(this, spanCount)
            RecyclerDecorator.decorate(getRecyclerView())
        }

        binding.llDownload.run {
            setClickHandler {
                onDownloadClick(it)
            }
        }
        viewModel.stickersLiveData.observe(viewLifecycleOwner) {
            onStickersChanged(it)
        }
    }

    /**
     * For example, an id of "-1" gives 7 columns and "12" gives 4.
     */
    private val spanCount
        get() = if (TextUtils.equals(categoryId, "-1")) 7 else 4

    private fun onStickerClick(sticker: ItemSticker) {
        // While the download bar is visible, a tap shows a toast instead of selecting the sticker.
        if (binding.llDownload.isVisible) {
            showToast(R.string.text_download_sticker, 2)
            return
        }
        sharedViewModel?.selectSticker(sticker)
    }

    private fun onDownloadClick(view: View) {
        requestDownload()
    }

    private fun onStickersChanged(stickers: List<ItemSticker>) {
        // Empty emissions are dropped, so they never clear a grid that already has stickers.
        if (stickers.isEmpty()) return
        updateStickers(stickers)
    }

    private fun clearStickers(cleared: Boolean) {
        updateStickers(arrayListOf(), true)
    }

    private fun requestDownload() {
        // In the empty state the request goes out with levelVip 0, and otherwise with the current
        // categoryOrder.
        if (viewModel.showEmptyState) {
            sharedViewModel?.startDownload(
                downloadData = StickerCategory(
                    stickerCategoryId = categoryId,
                    categoryName = name.orEmpty(),
                    zipFileUrl = zipFileUrl,
                    levelVip = 0,
                    homeThumbnailUrl = homeThumbnailUrl,
                    categoryThumbnail = thumbnail.orEmpty()
                )
            )
            return
        }
        sharedViewModel?.startDownload(
            downloadData = StickerCategory(
                stickerCategoryId = categoryId,
                categoryName = name.orEmpty(),
                zipFileUrl = zipFileUrl,
                levelVip = viewModel.categoryOrder,
                homeThumbnailUrl = homeThumbnailUrl,
                categoryThumbnail = thumbnail.orEmpty()
            )
        )
    }

    /**
     * setupState calls this with a drawable resource id for the bar background.
     */
    private fun updateDownloadButton(it: Int) {
        binding.llDownload.setBackgroundResource(it)
        binding.buttonDownload.refresh(removeListener = false)
    }

    private fun retryLoadStickers() {
        showEmptyState(networkError = false)
    }

    private fun onNetworkError(it: NetworkStatus.NetworkError) {
        showEmptyState(networkError = true)
    }

    private fun loadStickersIfEmpty() {
        // Nothing happens until the adapter exists. With items, showEmptyState hides both
        // messages. Otherwise a network check shows the no-data message on success or the network
        // message on failure.
        adapter?.run {
            if (itemCount > 0) {
                showEmptyState(networkError = false)
                return
            }
            checkDownloadWithNetwork({ retryLoadStickers() }, { onNetworkError(it) }, showToast = false)
            binding.llDownload.fadeOut()
        }
    }

    private fun showEmptyState(networkError: Boolean) = withActivity {
        setLoading(false)
        // When the adapter is null, this comparison is false, so both messages are hidden.
        if (adapter?.itemCount == 0) {
            if (networkError) {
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
