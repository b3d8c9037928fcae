/*
 * Builds a horizontal strip of five text style items and a pager with one page per item. Both
 * adapters share one list, so a strip position is also a page index. Picking an item jumps the
 * pager without animation, hides the color picker and can scroll the strip. Swiping is disabled,
 * so the strip is the only way to change page. Two observers disable style picking while the
 * sticker carries a presetModel, and they move back to the first item from lockable pages.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvetor.flowerframe.R
import com.xiaopo.flying.sticker.model.TextStickerModel

class TextToolsFragment :
    Hilt_TextToolsFragment<TextEditorViewModel, TextToolsBinding>() {

    companion object {
        fun create() = TextToolsFragment()
    }

    /**
     * Read from the binding on each use, so only while the view exists.
     */
    override fun getRecyclerView(): RecyclerView = getStyleRecycler()

    var progressBar: ContentLoadingProgressBar? = null

    override fun getViewModelClass() = TextEditorViewModel::class.java

    private var pagerAdapter: TextPagerAdapter? = null
    private var styleAdapter: StyleAdapter? = null
    /**
     * Cleared and refilled on each onViewCreated, so a recreated view does not duplicate the
     * entries. The order fixes page indices: 0 text, 1 background, 2 to 4 lockable.
     */
    private val items: MutableList<StyleItem> = mutableListOf()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        TextToolsBinding.inflate(inflater)

    private fun getStyleRecycler(): RecyclerView = binding.recyclerTextStyle

    /**
     * position is used both as the pager page and as the strip index. The strip scrolls only when
     * refresh is true.
     */
    private fun onStyleSelected(style: StyleItem, position: Int, refresh: Boolean) {
        binding.pager.setCurrentItem(position, false)
        presetStore.setColorPickerVisible(false)
        if (refresh) getRecyclerView().smoothScrollToPosition(position)
    }

    private fun onModelChanged(result: TextEditorViewModel.StickerResult) {
        // Null data counts as having no preset and re-enables the strip. Non-null data of another
        // type makes the cast throw.
        val stickerModel = result.data as TextStickerModel?

        if (stickerModel?.presetModel == null) {
            styleAdapter?.setEnabled(true)
        } else {
            // With a presetModel, style selection is disabled. Pages after index 1 are the lockable
            // items, so the first page is selected.
            styleAdapter?.setEnabled(false)

            if (binding.pager.currentItem > 1) styleAdapter?.selectPosition(0)
        }
    }

    /**
     * Applies the same rule as onModelChanged but reads the sticker from the edit state. Whichever
     * observer fires last sets the enabled state.
     */
    private fun updateStyleEnabled(selection: TextEditorViewModel.PresetSelection) {
        val stickerModel = selection.sticker

        if (stickerModel?.presetModel == null) {
            styleAdapter?.setEnabled(true)
        } else {
            styleAdapter?.setEnabled(false)

            if (binding.pager.currentItem > 1) styleAdapter?.selectPosition(0)
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)

        items.clear()
        items.add(StyleItem(R.string.text, true))
        items.add(StyleItem(R.string.text_background))
        items.add(StyleItem(R.string.text_border, isLockable = true))
        items.add(StyleItem(R.string.txt_shadow, isLockable = true))
        items.add(StyleItem(R.string.text_align, isLockable = true))

        // Without a context, no adapters are attached and neither observer is registered.
        context?.let { ctx ->
            styleAdapter = StyleAdapter(
                ctx,
                items,
                { t: StyleItem, position: Int, refresh: Boolean -> onStyleSelected(t, position, refresh) }
            ).also {
                getRecyclerView().adapter = it
                getRecyclerView().layoutManager =
                    LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)

                RecyclerDecorator.decorate(getRecyclerView())
            }

            pagerAdapter = TextPagerAdapter(
                items,
                childFragmentManager,
                lifecycle
            ).also {
                binding.pager.adapter = it
                binding.pager.isUserInputEnabled = false
                // With the limit equal to the item count (5), every page stays created while the
                // strip switches between them.
                binding.pager.offscreenPageLimit = items.size
            }

            presetStore
                .stickerResult
                .observe(viewLifecycleOwner) { onModelChanged(it) }

            presetStore
                .textEditState
                .observe(viewLifecycleOwner) { updateStyleEnabled(it) }
        }
    }
}
