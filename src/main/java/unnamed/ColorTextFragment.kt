package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ColorTextFragment : BindingFragment<ColorListViewModel, FragmentColorTextBinding>() {


    private var progressBar: ContentLoadingProgressBar? = null
    private var adapter: ColorPickerAdapter? = null
    private val shadowRecycler: RecyclerView by lazy(::findShadowRecycler)

    override val viewModelStoreProvider: ViewModelStoreProvider = ViewModelStoreProviders.Shared



    companion object { fun create(): ColorTextFragment { return ColorTextFragment() } }

    private fun onTextStyleColorChanged(textStyleColor: TextStyleColor, i: Int) {
        editorViewModel?.setShadowColor(textStyleColor)
        // A color of type 0 locks both sliders. Any other type unlocks them.
        binding.seekBarAlphaColor.setEnabled((textStyleColor.type != 0))
        binding.seekBarOpacity.setEnabled((textStyleColor.type != 0))
    }

    private fun onOpacityChanged(i: Int) {
        shadowRecycler.k1(i)
    }

    private fun updateGradientList(list: List<TextStyleColor>) {
        adapter?.submitColors(list)
    }

    private fun updateColorGradient(selection: TextEditorViewModel.PresetSelection) {
        // Selections flagged skip leave the swatches and sliders as they are.
        if (selection.skip) return
        val model = selection.model
        if (model != null) {
            adapter?.setSelectedColor(model.t()?.c())
            // Fractions become slider percentages and are truncated, so 0.5 gives 50 and 0.999
            // gives 99.
            binding.seekBarAlphaColor.setProgress((model.s() * 100f).toInt())
            binding.seekBarOpacity.setProgress((100f * model.u()).toInt())
            // With no color on the preset, both sliders are locked so alpha and opacity cannot
            // change.
            binding.seekBarAlphaColor.setEnabled((model.t() != null))
            binding.seekBarOpacity.setEnabled((model.t() != null))
        }
    }

    private fun handleTextChange(result: Pair<String, Int>) {
        // Only results tagged 3 are handled here. The picked color is added as a swatch and also
        // applied as the shadow color.
        if (result.second == 3) {
            adapter?.addCustomColor(result.first)
            editorViewModel?.setShadowColor(TextStyleColor(color = result.first))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val context = context
        // Without a context, no adapter or observers are set up, but the slider listeners below
        // are still attached.
        if (context != null) {
            adapter = ColorPickerAdapter(context, ::onTextStyleColorChanged, ::onOpacityChanged)
            shadowRecycler.setAdapter(adapter)
            // Orientation 0 is horizontal, not reversed.
            shadowRecycler.setLayoutManager(LinearLayoutManager(context, 0, false))
            RecyclerDecorator.decorate(shadowRecycler)
            viewModel.loadColors()
            viewModel.getColors().observe(viewLifecycleOwner) { list -> updateGradientList(list) }
            editorViewModel?.presetSelection?.observe(viewLifecycleOwner) { selection -> updateColorGradient(selection) }
            editorViewModel?.colorPickResult?.observe(viewLifecycleOwner) { result -> handleTextChange(result) }
        }
        binding.seekBarAlphaColor.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener  {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            override fun onProgressChanged(seekBar: SeekBar?, i: Int, z: Boolean) {
                binding.textAlphaColor.setText(String.format("%s", i))
                // Only user drags reach the view model. The setProgress calls in
                // updateColorGradient also fire this listener, so they refresh the label without
                // writing the preset's values back.
                if (z) {
                    editorViewModel?.setShadowAlpha(i)
                }
            }
        })
        binding.seekBarOpacity.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            override fun onProgressChanged(seekBar: SeekBar?, i: Int, z: Boolean) {
                binding.textOpacity.setText(String.format("%s", i))
                if (z) {
                    editorViewModel?.setShadowOpacity(i)
                }
            }
        })
    }

    override fun getModelClass(): Class<ColorListViewModel> {
        return ColorListViewModel::class.java
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentColorTextBinding {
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
