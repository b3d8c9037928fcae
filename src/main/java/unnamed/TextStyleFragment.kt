/*
 * A text editor's border panel: a horizontal colour list from ColorListViewModel plus a
 * border-width seek bar. Colour picks and width drags are forwarded to presetStore. It also
 * follows the current sticker selection and custom colour results, syncing the list and slider
 * with them. The adapter and every observer exist only if a context was present in onViewCreated.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class TextStyleFragment : Hilt_TextStyleFragment<ColorListViewModel, TextBorderBinding>() {

    private var progressBar: ContentLoadingProgressBar? = null
    private var colorAdapter: ColorPickerAdapter? = null

    override fun getViewModelClass(): Class<ColorListViewModel> = ColorListViewModel::class.java

    private fun createColorRecycler(): RecyclerView = binding.recyclerBorderColor

    override fun getRecyclerView(): RecyclerView = createColorRecycler()

    override fun getProgressBar(): ContentLoadingProgressBar? = progressBar

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TextBorderBinding {
        return TextBorderBinding.inflate(inflater)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        // With no context, no adapter or observers are set up, but the seek bar listener below is
        // still attached.
        context?.let { ctx ->
            colorAdapter = ColorPickerAdapter(ctx,
                { colorItem, alpha -> applyTextColor(colorItem, alpha) },
                { alpha -> applyAlpha(alpha) })
            getRecyclerView().run {
                adapter = colorAdapter
                layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
                RecyclerDecorator.decorate(this)
            }
            viewModel.loadColors()
            viewModel.colors.observe(viewLifecycleOwner) { list -> updateColors(list) }
            presetStore?.textEditState?.observe(viewLifecycleOwner) { selection -> onSelectionChanged(selection) }
            presetStore?.colorPickResult?.observe(viewLifecycleOwner) { nb -> onTextStyleChanged(nb) }
        }

        binding.seekBarBorder.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Shows the raw progress as decimal text, e.g. 42 becomes "42".
                val progressText = String.format("%s", progress)
                binding.textBorderSize.text = progressText
                // Only user drags write the width. Progress set from onSelectionChanged updates
                // the label without echoing back to the store.
                if (fromUser) presetStore?.setStrokeWidth(progress)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    private fun updateColors(list: List<TextStyleColor>) {
        colorAdapter?.setColors(list)
    }

    private fun applyTextColor(textStyleColor: TextStyleColor, alpha: Int) {
        presetStore?.applyColor(textStyleColor)
        // A colour whose colorInt is 0 disables the border-width slider; any other value enables
        // it.
        binding.seekBarBorder.isEnabled = textStyleColor.colorInt != 0
    }

    private fun applyAlpha(alpha: Int) {
        // The alpha value is used directly as the adapter position to scroll to.
        getRecyclerView().smoothScrollToPosition(alpha)
    }

    private fun onSelectionChanged(selection: TextEditorViewModel.PresetSelection) {
        // Selections already marked handled leave the list and slider unchanged.
        if (selection.isHandled) return
        val p = selection.sticker
        p?.let {
            colorAdapter?.selectColor(p.strokeColor?.color)
        }
        p?.let {
            // Scales the fraction to the slider range, truncating: 0.257 becomes 25.
            val progress = (p.strokeSizePercent * 100).toInt()
            binding.seekBarBorder.progress = progress
            // The slider is usable only when the sticker has a stroke colour.
            binding.seekBarBorder.isEnabled = p.strokeColor != null
        }
    }

    private fun onTextStyleChanged(nb: Pair<String, Int>) {
        // Only the border slot's result (2) is handled.
        if (nb.second == 2) {
            // The custom colour is added to the list before it is applied, so it is shown as an
            // option.
            colorAdapter?.addCustomColor(nb.first)
            presetStore?.applyColor(TextStyleColor(color = nb.first))
        }
    }

    companion object Factory {
        fun create(): TextStyleFragment {
            return TextStyleFragment()
        }
    }
}
