/*
 * Lists the sticker packs and routes taps on them, in the same shape as the background tab: the
 * adapter is filled from stickerCategories and updated from the shared download progress for the
 * view's lifetime.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvetor.flowerframe.api.model.sticker.StickerCategory

/** The shop's sticker tab: the sticker packs of the synced table, each with its download button; a pack's logo opens its detail. */
class ShopStickerFragment : Hilt_ShopStickerFragment() {
    private val shopViewModel: ShopViewModel by activityViewModels()
    private val primaryViewModel: PrimaryViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ShopCategoryBinding.inflate(inflater, container, false)

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val adapter = StickerCategoryAdapter(requireContext()) { category, isPreview -> onPackClicked(category, isPreview) }
        binding.recyclerCategory.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerCategory.adapter = adapter
        shopViewModel.stickerCategories.observe(viewLifecycleOwner) { adapter.setItems(it) }
        // Unlike the background tab, the downloading and downloaded flags are both passed straight
        // to the adapter for each pack id in the map.
        shopViewModel.downloadViewModel.itemProgressLiveData.observe(viewLifecycleOwner) { progress ->
            progress.forEach { (id, item) -> adapter.updateDownloadState(item.progress, id, item.isDownloading, item.isDownloaded) }
        }
    }

    private fun onPackClicked(category: StickerCategory, isPreview: Boolean) {
        // A non-preview tap downloads a pack that is missing or flagged for update; a downloaded,
        // current pack is left alone.
        if (isPreview) primaryViewModel.showSticker(category)
        else if (!(category.isDownloaded && !category.isUpdate)) shopViewModel.downloadSticker(category)
    }
}
