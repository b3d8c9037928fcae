/*
 * Shows a horizontal list of colour swatches and two sliders for a shadow's alpha and opacity, and
 * sends user changes to presetStore. onActivityCreated creates the adapter, starts loading colours
 * and observes three streams: the colour list, the current preset selection and colour-pick
 * results. A new selection sets the swatch and both sliders from the sticker's neon fields. Slider
 * listeners always refresh their labels but write to the store only for user drags, so syncing
 * from a selection does not echo back.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ColorTextFragment : Hilt_ColorTextFragment<ColorListViewModel, FragmentColorTextBinding>() {


    private var progressBar: ContentLoadingProgressBar? = null
    private var adapter: ColorPickerAdapter? = null
    /**
     * Looked up through binding on every read rather than cached.
     */
    private val shadowRecycler: RecyclerView get() = findShadowRecycler()




    companion object { fun create(): ColorTextFragment { return ColorTextFragment() } }

    /**
     * Swatches whose type is 0 disable both sliders, and any other type enables them.
     */
    private fun onTextStyleColorChanged(textStyleColor: TextStyleColor, i: Int) {
        presetStore?.setShadowColor(textStyleColor)
        binding.seekBarAlphaColor.setEnabled((textStyleColor.type != 0))
        binding.seekBarOpacity.setEnabled((textStyleColor.type != 0))
    }

    /**
     * Scrolls the swatch list to adapter position i, as reported by the adapter callback.
     */
    private fun onOpacityChanged(i: Int) {
        shadowRecycler.smoothScrollToPosition(i)
    }

    private fun updateGradientList(list: List<TextStyleColor>) {
        adapter?.setColors(list)
    }

    private fun updateColorGradient(selection: TextEditorViewModel.PresetSelection) {
        // Selections already handled leave the swatches and sliders as they are.
        if (selection.isHandled) return
        val model = selection.sticker
        if (model != null) {
            adapter?.selectColor(model.neonColor?.color)
            // Percent fields are fractions scaled to slider progress: 0.35 gives 35, and toInt
            // truncates, so 0.999 gives 99.
            binding.seekBarAlphaColor.setProgress((model.neonAlphaPercent * 100f).toInt())
            binding.seekBarOpacity.setProgress((100f * model.neonOpacityPercent).toInt())
            // With no neon colour the sliders stay disabled, matching the type-0 rule in
            // onTextStyleColorChanged.
            binding.seekBarAlphaColor.setEnabled((model.neonColor != null))
            binding.seekBarOpacity.setEnabled((model.neonColor != null))
        }
    }

    private fun handleTextChange(result: Pair<String, Int>) {
        // Only results tagged 3 are acted on. The colour string becomes a new custom swatch and is
        // also applied as the shadow colour.
        if (result.second == 3) {
            adapter?.addCustomColor(result.first)
            presetStore?.setShadowColor(TextStyleColor(color = result.first))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val context = context
        // Without a context the adapter and observers are skipped, but the slider listeners below
        // are still attached.
        if (context != null) {
            adapter = ColorPickerAdapter(context, ::onTextStyleColorChanged, ::onOpacityChanged)
            shadowRecycler.setAdapter(adapter)
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed.
            shadowRecycler.setLayoutManager(LinearLayoutManager(context, 0, false))
            RecyclerDecorator.decorate(shadowRecycler)
            viewModel.loadColors()
            viewModel.colors.observe(viewLifecycleOwner) { list -> updateGradientList(list) }
            presetStore?.textEditState?.observe(viewLifecycleOwner) { selection -> updateColorGradient(selection) }
            presetStore?.colorPickResult?.observe(viewLifecycleOwner) { result -> handleTextChange(result) }
        }
        binding.seekBarAlphaColor.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener  {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            override fun onProgressChanged(seekBar: SeekBar?, i: Int, z: Boolean) {
                binding.textAlphaColor.setText(String.format("%s", i))
                // z is fromUser, so setProgress calls from updateColorGradient update the label
                // without writing to presetStore.
                if (z) {
                    presetStore?.setShadowAlpha(i)
                }
            }
        })
        binding.seekBarOpacity.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            override fun onProgressChanged(seekBar: SeekBar?, i: Int, z: Boolean) {
                binding.textOpacity.setText(String.format("%s", i))
                if (z) {
                    presetStore?.setShadowOpacity(i)
                }
            }
        })
    }

    override fun getViewModelClass(): Class<ColorListViewModel> {
        return ColorListViewModel::class.java
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentColorTextBinding {
        // Inflated without the container, so the root view gets no layout params from a parent.
        return FragmentColorTextBinding.inflate(inflater)
    }

    override fun getProgressBar(): ContentLoadingProgressBar? {
        return progressBar
    }

    override fun getRecyclerView(): RecyclerView {
        return shadowRecycler
    }

    private fun findShadowRecycler(): RecyclerView {
       val recycler = binding.recyclerShadowColor
        return recycler
    }

}
