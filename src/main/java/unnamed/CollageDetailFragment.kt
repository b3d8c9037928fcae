/*
 * Shows one sticker or background category as a four-column grid and drives its download bar.
 * showStickerDetail and showBackgroundDetail reset the shared items list to a ShopTitle plus an
 * ErrorModel and ask the view model to load the category. The result comes back through
 * resultsData into onDetailLoaded, which rebuilds the list with the title and any error row first.
 * Download progress and state from primaryViewModel update the view model's flags, and
 * updateDetailButtons redraws the bar from them. A tap on the bar either opens
 * MultiSelectedActivity or starts a download built from the ShopTitle at index 0.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.baseui.InsetsViewModel
import com.core.baseui.toolbar.CoreToolbarView
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.api.model.ErrorModel
import com.dorvetor.flowerframe.api.model.ShopTitle
import com.dorvetor.flowerframe.api.model.background.BackgroundCategory
import com.dorvetor.flowerframe.api.model.sticker.StickerCategory
import com.dorvetor.flowerframe.ui.activities.base.activity.BaseShopActivity
import com.dorvetor.flowerframe.ui.activities.selected.MultiSelectedActivity
import com.dorvetor.flowerframe.ui.activities.selected.model.CollageData
import com.dorvetor.flowerframe.ui.customview.ButtonDownload

class CollageDetailFragment : Hilt_CollageDetailFragment<BackgroundStickerViewModel, FragmentCollageDetailBinding>() {

    private var adapter: ShopDetailAdapter? = null
    override fun getRecyclerView(): RecyclerView = binding.recyclerDetail
    override fun getProgressBar(): ContentLoadingProgressBar = binding.progressBar

    /**
     * Rows shown by the grid, passed to ShopDetailAdapter in onViewCreated; once a category is
     * shown, index 0 holds its ShopTitle, which startDownload and openMultiSelected read.
     */
    private val items = arrayListOf<Any>()
    private val sharedViewModel: InsetsViewModel by activityViewModels()

    /**
     * A change in VIP status redraws the download bar, since the button state may depend on it.
     */
    override fun onVipStatusChanged(isVip: Boolean) {
        super.onVipStatusChanged(isVip)
        updateDetailButtons()
    }

    companion object {
        fun newInstance() = CollageDetailFragment().apply {
            arguments = Bundle()
        }
    }

    override fun getViewModelClass(): Class<BackgroundStickerViewModel> = BackgroundStickerViewModel::class.java
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentCollageDetailBinding.inflate(inflater)

    /**
     * Runs inside launchInLifecycle and passes the four view-model values to setupState, which
     * calls back with the background resource for the bar; the bar's visibility and the reset of
     * the animation happen only in that callback.
     */
    fun updateDetailButtons() {
        launchInLifecycle {
            binding.buttonDownload.setupState(
                viewModel.isEnabled,
                viewModel.isLocked,
                viewModel.isAutoSelect,
                viewModel.itemCount
            ) { backgroundRes ->
                binding.llDetailDownload.setBackgroundResource(backgroundRes)
                // The download bar only shows once the list holds more than the title
                if (items.size > 1) {
                    binding.llDetailDownload.setVisible()
                } else {
                    binding.llDetailDownload.setGone()
                }
                binding.buttonDownload.startAnimationDownload(false)
            }
        }
    }

    /**
     * The title and error rows are looked up before clearing so that they survive the rebuild in
     * their original order, ahead of the loaded content.
     */
    private fun onDetailLoaded(detail: ShopRepository.ListState) {
        val title = items.find { it is ShopTitle }
        val error = items.find { it is ErrorModel } as ErrorModel?
        items.clear()
        if (title != null) {
            items.add(title)
        }
        if (error != null) {
            items.add(error)
        }
        // Stickers take precedence, and backgrounds are used only when the sticker list is empty,
        // so a result never mixes the two.
        if (detail.stickers.isNotEmpty()) {
            if (TextUtils.isEmpty(viewModel.backgroundColor)) {
                items.addAll(detail.stickers)
            } else {
                // With a background colour set, only whole rows of four are kept: 10 stickers give
                // count 2 and the first 8 are added, while 3 give count 0 and none are added.
                val count = detail.stickers.size / 4
                if (count > 0) {
                    items.addAll(detail.stickers.subList(0, count * 4))
                }
            }
        } else {
            if (TextUtils.isEmpty(viewModel.backgroundColor)) {
                items.addAll(detail.backgrounds)
            } else {
                val count = detail.backgrounds.size / 4
                if (count > 0) {
                    items.addAll(detail.backgrounds.subList(0, count * 4))
                }
            }
        }
        // The button is redrawn after items is rebuilt, because its visibility check reads
        // items.size.
        updateDetailButtons()
        adapter?.setBackgroundColor(viewModel.backgroundColor)
        refreshDetailList()
    }

    /**
     * Retry handler given to the adapter; the network check does nothing on success and only
     * reports the failure as a toast.
     */
    private fun showDownloadRetry(activity: FragmentActivity) {
        NetworkStatus.checkNetwork(
            {},
            { showNetworkError(it) },
            activity
        )
    }

    private fun showNetworkError(networkError: NetworkStatus.NetworkError) {
        context?.let {
            // An SSL handshake failure gets its own message asking the user to check the time, and
            // every other error gets the generic connection message.
            when (networkError) {
                NetworkStatus.NetworkError.SSL_HANDSHAKE -> {
                    showToast(R.string.text_please_check_time, 2)
                }
                else -> {
                    showToast(R.string.check_network_connection, 2)
                }
            }
        }
    }

    /**
     * An adapter count above 2 is taken as content being present, so loading ends at once;
     * otherwise checkDownloadWithNetwork runs first, and both of its callbacks end loading the
     * same way.
     */
    fun refreshDetailList() {
        adapter?.let { currentAdapter ->
            if (currentAdapter.itemCount > 2) {
                setLoading(false)
                adapter?.updateEmptyState()
            } else {
                checkDownloadWithNetwork({
                    setLoading(false)
                    adapter?.updateEmptyState()
                }, {
                    setLoading(false)
                    adapter?.updateEmptyState()
                }, false)
            }
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)

        // The window insets from the activity-scoped view model become the toolbar's padding, so
        // the toolbar clears the system bars.
        collectStateFlow(sharedViewModel.insets) { insets ->
            insets?.insets?.let {
                binding.toolbar.setPadding(it.left, it.top, it.right, it.bottom)
            }
        }

        // Sticker and background selections from primaryViewModel open their detail; null values
        // are ignored.
        primaryViewModel?.sticker?.observe(viewLifecycleOwner, { stickerCategory ->
            if (stickerCategory == null) {
                return@observe
            }
            showStickerDetail(stickerCategory)
        })

        primaryViewModel?.background?.observe(viewLifecycleOwner, { backgroundCategory ->
            if (backgroundCategory == null) {
                return@observe
            }
            showBackgroundDetail(backgroundCategory)
        })

        viewModel.resultsData.observe(viewLifecycleOwner, {
            onDetailLoaded(it)
        })

        // The adapter and grid are set up only while attached to an activity, and the adapter is
        // then null and skipped with ?. everywhere else.
        activity?.let { activity ->
            adapter = ShopDetailAdapter(activity, items) {
                showDownloadRetry(activity)
            }
            binding.recyclerDetail.adapter = adapter
            GridLayoutManager(activity, 4).apply {
                binding.recyclerDetail.layoutManager = this
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val viewType = adapter?.getItemViewType(position)
                        return when (viewType) {
                            // View types 0 and 2 take all four columns, so they fill a whole row;
                            // every other type takes one cell.
                            0, 2 -> 4
                            else -> 1
                        }
                    }
                }
            }
            RecyclerDecorator.decorate(binding.recyclerDetail)
        }

        // Progress for other categories is skipped via return@forEach, which moves on to the next
        // entry, and an entry is kept if it matches either the sticker or the background category
        // id.
        primaryViewModel.downloadProgress.observe(viewLifecycleOwner, { progressMap ->
            progressMap.forEach {
                val progress = it.value
                if (!TextUtils.equals(progress.categoryId, viewModel.stickerCategoryId) && !TextUtils.equals(
                        progress.categoryId,
                        viewModel.backgroundCategoryId
                    )
                ) {
                    return@forEach
                }

                viewModel.locked = progress.isLocked
                // Success marks the category enabled and clears auto-select; a locked entry also
                // starts the button animation with true. The percent is applied to every matching
                // entry, whatever its state.
                if (progress.isSuccess) {
                    viewModel.isEnabled = true
                    viewModel.isAutoSelect = false

                    updateDetailButtons()
                } else if (progress.isRunning) {
                    updateDetailButtons()
                } else if (progress.isLocked) {
                    updateDetailButtons()
                    binding.buttonDownload.startAnimationDownload(true)
                }

                binding.buttonDownload.setupProgressDownload(progress.percent)
            }
        })

        // data2 chooses whether data1 is compared with the sticker or the background category id;
        // a match resets itemCount to 0 and redraws the button.
        primaryViewModel.downloadState.observe(viewLifecycleOwner, {
            val stickerCategoryId = it.data1
            if (it.data2) {
                if (TextUtils.equals(stickerCategoryId, viewModel.stickerCategoryId)) {
                    viewModel.itemCount = 0
                    updateDetailButtons()
                }
            } else {
                if (TextUtils.equals(stickerCategoryId, viewModel.backgroundCategoryId)) {
                    viewModel.itemCount = 0
                    updateDetailButtons()
                }
            }
        })

        // When locked turns true, the current category is reloaded only if items holds at most the
        // title and error rows. return@observe leaves the whole observer, so a skipped sticker
        // reload also skips the background check.
        viewModel.lockedLiveData.observe(viewLifecycleOwner) {
            if (it) {
                val category = primaryViewModel?.sticker?.value
                category?.let {
                    if (items.size > 2) {
                        return@observe
                    }
                    showStickerDetail(it)
                }

                val background = primaryViewModel?.background?.value
                background?.let {
                    if (items.size > 2) {
                        return@observe
                    }
                    showBackgroundDetail(it)
                }
            }
        }

        binding.toolbar.setOnToolbarListener(object : CoreToolbarView.OnToolbarListener {
            override fun onBack() {
                primaryViewModel?.onBackPressed()
            }
        })

        binding.llDetailDownload.setClickHandler {
            // Don't allow to handle click action if locked = true
            if (viewModel.isLocked) {
                return@setClickHandler
            }
            startDownload()
        }
    }

    /**
     * Has two paths: an enabled category that is not auto-selected opens the multi-select screen
     * once permission is granted, and anything else starts a download.
     */
    fun startDownload() {
        if (viewModel.isEnabled && !viewModel.isAutoSelect) {
            checkPermission { granted ->
                if (granted) {
                    openMultiSelected()
                }
            }
            return
        }
        if (items.isNotEmpty()) {
            context?.let { ctx ->
                if (isNetworkAvailable(ctx)) {
                    val shopTitle = items[0] as? ShopTitle
                    if (shopTitle != null) {
                        binding.buttonDownload.setupProgressDownload()
                        // This line is reached only when the category is not enabled or is
                        // auto-selected. Enabled with auto-select gives 0; every other case sends
                        // the stored itemCount.
                        val itemCount = if (!viewModel.isEnabled || !viewModel.isAutoSelect) viewModel.itemCount else 0
                        // zipFileUrl is preferred, and zipFileAutoUrl is used when it is empty.
                        val zipUrl = if (TextUtils.isEmpty(shopTitle.zipFileUrl)) shopTitle.zipFileAutoUrl else shopTitle.zipFileUrl
                        val request = DownloadRequest(
                            shopTitle.categoryId,
                            shopTitle.name,
                            zipUrl,
                            itemCount = itemCount,
                            totalItems = shopTitle.totalItems,
                            levelVip = shopTitle.levelVip,
                            isAutoDownload = true
                        )
                        // The title's sticker flag routes the same request to the sticker or the
                        // background download.
                        if (shopTitle.isStickerCategory()) {
                            primaryViewModel.downloadSticker(request)
                            return
                        }
                        primaryViewModel.downloadBackground(request)
                    }
                } else {
                    // Without a network, the user is told, and the button is redrawn so that it
                    // leaves any pending state.
                    showToast(R.string.check_network_connection, 5)
                    updateDetailButtons()
                }
            }
        }
    }

    /**
     * Builds the intent for MultiSelectedActivity; the CollageData carries the sticker category id
     * for sticker titles and the background category id otherwise, wrapped in a bundle under fixed
     * keys.
     */
    fun openMultiSelected() {
        context?.let { ctx ->
            val intent = Intent(ctx, MultiSelectedActivity::class.java)
            val shopTitle = items[0]
            if (shopTitle is ShopTitle) {
                if (shopTitle.isStickerCategory()) {
                    val bundle = Bundle()
                    val collageData = CollageData(1, stickerCategoryId = shopTitle.categoryId)
                    bundle.putParcelable("KEY_COLLAGE_DATA", collageData)
                    intent.putExtra("BUNDLE_COLLAGE_DATA", bundle)
                } else {
                    val bundle = Bundle()
                    val collageData = CollageData(3, backgroundCategoryId = shopTitle.categoryId)
                    bundle.putParcelable("KEY_COLLAGE_DATA", collageData)
                    intent.putExtra("BUNDLE_COLLAGE_DATA", bundle)
                }
            }
            // CLEAR_TOP with SINGLE_TOP brings an existing MultiSelectedActivity in the task
            // forward and removes the activities above it, rather than stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            (activity as? BaseShopActivity<*, *>)?.launchActivity(intent)
        }
    }

    /**
     * Resets the screen for a background category: it clears items, notifies the adapter on the UI
     * thread, shows loading and hides the bar, then places the title and an error row before the
     * load starts, so that onDetailLoaded finds them.
     */
    fun showBackgroundDetail(category: BackgroundCategory) {
        viewModel.locked = category.isDownloading
        primaryViewModel?.clearDataSticker()
        items.clear()
        activity?.runOnUiThread { adapter?.notifyDataSetChanged() }

        setLoading(true)
        binding.llDetailDownload.setGone()
        // The false argument here, against true in showStickerDetail, is the flag that the other
        // methods read through isStickerCategory; a missing home thumbnail becomes an empty
        // string.
        items.add(ShopTitle(category.backgroundCategoryId, category.homeThumbnailUrl ?: "", category.zipFileUrl, category.zipFileAutoUrl, category.name, category.totalItems, false, category.levelVip, category.levelVipShow, category.logoThumbnailUrl))
        items.add(ErrorModel())

        viewModel.loadBackgroundCategory(category.backgroundCategoryId)
    }

    /**
     * Same reset as showBackgroundDetail, but for a sticker category, with the title flagged true.
     */
    fun showStickerDetail(category: StickerCategory) {
        viewModel.locked = category.isDownloading
        primaryViewModel?.clearDataSticker()
        items.clear()
        activity?.runOnUiThread { adapter?.notifyDataSetChanged() }

        setLoading(true)
        binding.llDetailDownload.setGone()
        items.add(
            ShopTitle(
                category.stickerCategoryId,
                category.homeThumbnailUrl ?: "",
                category.zipFileUrl,
                category.zipFileAutoUrl,
                category.categoryName,
                category.totalItems,
                true,
                category.levelVip,
                category.levelVipShow,
                category.categoryThumbnail
            )
        )
        items.add(ErrorModel())

        // The category's background colour goes with the load request, as an empty string when it
        // is null.
        viewModel.loadStickerCategory(category.stickerCategoryId, category.backgroundColor ?: "")
    }
}
