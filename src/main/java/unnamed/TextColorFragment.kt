/*
 * Shows a horizontal list of text colors and an opacity seek bar, and links them both ways with
 * presetStore. User picks go from the adapter callbacks and the seek bar into presetStore.
 * Observers on viewModel.colors, textEditState and colorPickResult push colors, the selected
 * swatch and the opacity back into the views. The adapter and observers are set up in
 * onViewCreated, so everything here needs the binding to exist first.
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

class TextColorFragment : Hilt_TextColorFragment<ColorListViewModel, TextColorBinding>() {

    companion object {
        /**
         * Returns a new instance of this fragment.
         */
        fun newInstance() = TextColorFragment()
    }

    var mProgressBar: ContentLoadingProgressBar? = null

    /**
     * Null until onViewCreated runs with a context; every use goes through ?., so earlier calls do
     * nothing.
     */
    var adapter: ColorPickerAdapter? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TextColorBinding =
        TextColorBinding.inflate(inflater)

    override fun getViewModelClass(): Class<ColorListViewModel> = ColorListViewModel::class.java

    override fun getProgressBar(): ContentLoadingProgressBar? = mProgressBar

    /**
     * Read from the current binding, so it must not be touched before the binding exists.
     */
    private val colorRecyclerView: RecyclerView get() = findRecyclerView()

    override fun getRecyclerView(): RecyclerView = colorRecyclerView

    override fun onViewCreated(
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(savedInstanceState)

        // With no context, the list and observers are skipped but the seek bar listener below is
        // still set.
        val context = this.context
        if (context != null) {
            adapter = ColorPickerAdapter(context, { textColor, position ->
                applyTextColor(textColor, position)
            }, { position ->
                scrollColorList(position)
            })

            colorRecyclerView.apply {
                setAdapter(this@TextColorFragment.adapter)
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

                RecyclerDecorator.decorate(this)
            }


            viewModel.loadColors()
            viewModel.colors.observe(viewLifecycleOwner) { list -> updateColorList(list) }

            // Two observers on the same textEditState, so each emission reaches both
            // onStickerSelected and onStickerChanged.
            presetStore?.textEditState?.observe(viewLifecycleOwner) {
                this@TextColorFragment.onStickerSelected(it)
            }
            presetStore?.textEditState?.observe(viewLifecycleOwner) {
                this@TextColorFragment.onStickerChanged(it)
            }
            presetStore?.colorPickResult?.observe(viewLifecycleOwner) {
                this@TextColorFragment.onTextChanged(it)
            }
        }

        // Only user drags write the opacity, so progress set from a sticker updates the label
        // without echoing back into presetStore.
        binding.seekBarAlphaColor.setOnSeekBarChangeListener(object:SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.textAlphaValue.text = "$progress"

                if (fromUser) presetStore?.setOpacity(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

    }

    private fun applyTextColor(textStyleColor: TextStyleColor, position: Int) {
        presetStore?.setTextColor(textStyleColor)
    }

    private fun scrollColorList(position: Int) {
        // The first colors scroll back to the very start of the list
        if (position >= 3) {
            // Position 5 scrolls to 5; positions 0 to 2 all scroll to 0.
            colorRecyclerView.smoothScrollToPosition(position)
        } else {
            colorRecyclerView.smoothScrollToPosition(0)
        }
    }

    private fun updateColorList(colors: List<TextStyleColor>) {
        adapter?.setColors(colors)
    }

    fun onStickerSelected(result: TextEditorViewModel.PresetSelection) {
        val selected = result.sticker
        if (selected != null && selected.presetModel != null) {
            adapter?.selectColor(selected.textColor.color)
            // Opacity is a fraction scaled to the seek bar's progress: 0.45 gives 45, and toInt
            // truncates, so 0.999 gives 99.
            binding.seekBarAlphaColor.progress = (100 * selected.textOpacity).toInt()
        }
    }

    fun onStickerChanged(sticker: TextEditorViewModel.PresetSelection) {
        // Results already marked handled are skipped, and a null sticker changes nothing.
        if (sticker.isHandled) return
        sticker.sticker?.let {
            adapter?.selectColor(it.textColor.color)
            binding.seekBarAlphaColor.progress = (100 * it.textOpacity).toInt()
        }
    }

    fun onTextChanged(rslt: Pair<String, Int>) {
        // Only the text slot's result (0) is applied.
        if (rslt.second == 0) {
            // The picked color is added as a custom swatch and applied as the text color; results
            // for other slots are left alone here.
            adapter?.addCustomColor(rslt.first)
            presetStore?.setTextColor(TextStyleColor(color = rslt.first))
        }
    }

    private fun findRecyclerView(): RecyclerView =
        binding.recyclerTextColor
}
