/*
 * Lists the background packs and routes taps on them. onViewCreated fills the adapter from
 * backgroundCategories and feeds it download progress, both observed for the view's lifetime; the
 * view models are activity-scoped, so they are shared with the rest of the shop.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvetor.flowerframe.api.model.background.BackgroundCategory

/** The shop's background tab: the background packs of the synced table, each with its download button; a pack's logo opens its detail. */
class ShopPatternFragment : Hilt_ShopPatternFragment() {
    private val shopViewModel: ShopViewModel by activityViewModels()
    private val primaryViewModel: PrimaryViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ShopCategoryBinding.inflate(inflater, container, false)

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val adapter = CategoryBackgroundAdapter(requireContext()) { category, isPreview -> onPackClicked(category, isPreview) }
        binding.recyclerCategory.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerCategory.adapter = adapter
        shopViewModel.backgroundCategories.observe(viewLifecycleOwner) { adapter.setItems(it) }
        // Each emission walks the whole progress map and updates packs by id, not by list
        // position.
        shopViewModel.downloadViewModel.itemProgressLiveData.observe(viewLifecycleOwner) { progress ->
            progress.forEach { (id, item) -> adapter.updateCategoryState(item.progress, id, !item.isDownloading, false) }
        }
    }

    private fun onPackClicked(category: BackgroundCategory, isPreview: Boolean) {
        // A preview tap opens the pack's detail; otherwise only a pack that is not yet available
        // starts a download, so any other tap does nothing.
        if (isPreview) primaryViewModel.showBackground(category)
        else if (!category.isAvailable) shopViewModel.downloadBackground(category)
    }
}
