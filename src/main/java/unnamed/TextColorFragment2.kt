/*
 * Shows a horizontal row of colour swatches and an opacity slider for the label of the selected
 * text sticker. Colours come from ColorListViewModel into ColorPickerAdapter. Swatch taps, slider
 * drags and picked colours are sent to presetStore. Its textEditState feeds the sticker's current
 * colour and opacity back into the list and slider. The adapter and all observers are set up in
 * onViewCreated only when a context is available, and they are tied to the view lifecycle.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xiaopo.flying.sticker.model.TextStickerModel

class TextColorFragment2 : HiltBaseFragment<ColorListViewModel, FragmentTextColorBinding>() {

    var progressBar: ContentLoadingProgressBar? = null

    private val colorRecyclerView get() = binding.recyclerBackgroundColor

    private var adapter: ColorPickerAdapter? = null

    private fun onColorSelected(color: TextStyleColor, position: Int) {
        presetStore?.setTextStyleColor(color)
        // A swatch whose colorInt is 0 turns the slider off, so opacity can only be changed for
        // the other swatches.
        binding.seekBarAlphaColor.isEnabled = color.colorInt != 0
    }

    private fun onPositionSelected(index: Int) {
        getRecyclerView().smoothScrollToPosition(index)
    }

    private fun onItemsLoaded(items: List<TextStyleColor>) {
        adapter?.setColors(items)
    }

    /**
     * Runs on every textEditState update, even handled ones, unlike onStickerEventChanged; both
     * write the same selection, progress and enabled state.
     */
    private fun onStickerModelChanged(selection: TextEditorViewModel.PresetSelection) {
        val model = selection.sticker
        if (model != null) {
            // The selection and slider are refreshed only when presetModel is non-null.
            model.presetModel?.let {
                adapter?.selectColor(model.labelColor?.color)
                // labelOpacity is scaled by 100 for the slider, so 0.5 gives progress 50.
                binding.seekBarAlphaColor.progress = (100 * model.labelOpacity).toInt()
                binding.seekBarAlphaColor.isEnabled = (model.labelColor != null)
            }
        }
    }

    private fun onStickerEventChanged(event: TextEditorViewModel.PresetSelection) {
        // Handled selections stop here, but onStickerModelChanged still applies them when
        // presetModel is set.
        if (event.isHandled) {
            return
        }
        val model = event.sticker
        if (model != null) {
            adapter?.selectColor(model.labelColor?.color)
            binding.seekBarAlphaColor.progress = (100 * model.labelOpacity).toInt()
            binding.seekBarAlphaColor.isEnabled = (model.labelColor != null)
        }
    }

    private fun onTextChanged(pair: Pair<*, *>) {
        // Only a second value of 1 is acted on: the first value, a colour string, is added as a
        // custom swatch and applied to the text. A non-Number second value or a non-String first
        // value throws ClassCastException.
        if ((pair.second as Number).toInt() == 1) {
            adapter?.addCustomColor(pair.first as String)
            presetStore?.setTextStyleColor(TextStyleColor(color = pair.first as String))
        }
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): FragmentTextColorBinding {
        return FragmentTextColorBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<ColorListViewModel> {
        return ColorListViewModel::class.java
    }

    override fun getRecyclerView(): RecyclerView {
        return colorRecyclerView
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)
        context?.let {
            adapter = ColorPickerAdapter(it, this::onColorSelected, this::onPositionSelected)
            getRecyclerView().setAdapter(adapter)
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the layout is not reversed.
            getRecyclerView().setLayoutManager(LinearLayoutManager(it, 0, false))
            RecyclerDecorator.decorate(getRecyclerView())
            viewModel.loadColors()
            viewModel.colors
                .observe(viewLifecycleOwner, this::onItemsLoaded)
            presetStore?.let { editViewModel ->
                editViewModel.textEditState
                    .observe(viewLifecycleOwner, this::onStickerModelChanged)
            }
            presetStore?.let { editViewModel ->
                editViewModel.textEditState
                    .observe(viewLifecycleOwner, this::onStickerEventChanged)
            }
            presetStore?.let { editViewModel ->
                editViewModel.colorPickResult
                    .observe(viewLifecycleOwner, this::onTextChanged)
            }
        }
        binding.seekBarAlphaColor.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The label shows the raw progress both for user drags and for progress set from
                // sticker updates.
                binding.alphaText.text = String.format("%s", progress)
                // Progress set in code from sticker updates is not sent back, so refreshing the
                // slider does not save the opacity again.
                if (fromUser) {
                    presetStore?.setLabelOpacity(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    companion object {

        fun newInstance(): TextColorFragment2 {
            return TextColorFragment2()
        }
    }
}
