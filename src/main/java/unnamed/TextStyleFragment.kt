package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class TextStyleFragment : BindingFragment<BorderColorViewModel, TextBorderBinding>() {

    /**
     * Lazy, so binding is read only on first access of recyclerView.
     */
    private val recyclerLazy: Lazy<RecyclerView> = lazy { createColorRecycler() }
    private var progressBar: ContentLoadingProgressBar? = null
    private var colorAdapter: ColorPickerAdapter? = null

    override val viewModelFactory: ViewModelFactory = AppDefaults.current.viewModelFactory

    override fun viewModelClass(): Class<BorderColorViewModel> = BorderColorViewModel::class.java

    private fun createColorRecycler(): RecyclerView = binding.recyclerBorderColor

    override val recyclerView: RecyclerView get() = recyclerLazy.value

    override val loadingView: ContentLoadingProgressBar? get() = progressBar

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TextBorderBinding {
        return TextBorderBinding.inflate(inflater)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)
        // Without a context, the adapter and observers are never set up, but the seek bar listener
        // still is.
        context?.let { ctx ->
            colorAdapter = ColorPickerAdapter(ctx,
                { colorItem, alpha -> applyTextColor(colorItem, alpha) },
                { alpha -> applyAlpha(alpha) })
            recyclerView.run {
                adapter = colorAdapter
                layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
                RecyclerDecorator.decorate(this)
            }
            viewModel.loadColors()
            viewModel.colors.observe(viewLifecycleOwner) { list -> updateColors(list) }
            stickerViewModel?.selection?.observe(viewLifecycleOwner) { selection -> onSelectionChanged(selection) }
            stickerViewModel?.colorEvents?.observe(viewLifecycleOwner) { nb -> onTextStyleChanged(nb) }
        }

        binding.seekBarBorder.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val progressText = String.format("%s", progress)
                binding.textBorderSize.text = progressText
                // Only user drags change the stroke width, so setting progress in
                // onSelectionChanged does not write back.
                if (fromUser) stickerViewModel?.setStrokeWidth(progress)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    private fun updateColors(list: List<Any>) {
        colorAdapter?.setColors(list)
    }

    private fun applyTextColor(textStyleColor: TextStyleColor, alpha: Int) {
        stickerViewModel?.applyColor(textStyleColor)
        // The border slider is enabled only for a non-zero colorInt.
        binding.seekBarBorder.isEnabled = textStyleColor.colorInt != 0
    }

    private fun applyAlpha(alpha: Int) {
        recyclerView.k1(alpha)
    }

    private fun onSelectionChanged(selection: TextStickerViewModel.PresetSelection) {
        // Consumed selections are ignored, so a redelivered selection does not reset the controls.
        if (selection.isConsumed()) return
        val p = selection.model()
        p?.let {
            colorAdapter?.selectColor(p.w()?.c())
        }
        p?.let {
            // The value is scaled to the slider range and truncated, e.g. 0.357 becomes 35.
            val progress = (p.y() * 100).toInt()
            binding.seekBarBorder.progress = progress
            binding.seekBarBorder.isEnabled = p.w() != null
        }
    }

    private fun onTextStyleChanged(nb: PhotoResult<*, *>) {
        // Only code 2 is handled, and its value must be a String color. A non-Number code or
        // non-String value throws ClassCastException.
        if ((nb.code as Number).toInt() == 2) {
            colorAdapter?.addCustomColor(nb.value as String)
            stickerViewModel?.applyColor(TextStyleColor(colorHex = nb.value as String))
        }
    }

    companion object Factory {
        fun create(): TextStyleFragment {
            return TextStyleFragment()
        }
    }
}
