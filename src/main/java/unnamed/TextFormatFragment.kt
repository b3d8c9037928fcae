/*
 * Edits the case, alignment, size, letter spacing and line spacing of the selected text sticker.
 * It observes presetStore.textEditState and copies the sticker's values into three seek bars and
 * two button groups. Button clicks and user-driven seek bar moves write back to presetStore. Each
 * button group acts as single-select because every handler clears its group before marking one
 * button. Progress set from code still updates the labels but is not written back, because the
 * listeners check fromUser.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

class TextFormatFragment :
    Hilt_TextFormatFragment<TextEditorViewModel, TextFragmentBinding>() {

    companion object {
        fun create() = TextFormatFragment()
    }

    override fun getViewModelClass() = TextEditorViewModel::class.java

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        TextFragmentBinding.inflate(inflater)

    private fun bindStickerModel(selection: TextEditorViewModel.PresetSelection) {
        // Selections already handled are skipped, and a selection with no sticker leaves every
        // view as it is.
        if (selection.isHandled) return
        val model = selection.sticker ?: return

        // The stored fractions are scaled to seek bar progress and truncated, e.g. 0.357 becomes
        // 35.
        binding.seekBarSize.progress = (model.textSizePercent * 100).toInt()
        binding.seekBarLetterSpacing.progress = (model.letterSpacingPercent * 100).toInt()
        binding.seekBarLineSpacing.progress = (model.lineSpacingPercent * 100).toInt()

        // For nonzero values the labels are written by the seek bar listeners when the progress
        // changes. For zero, the label is set here directly.
        if (model.textSizePercent == 0f) {
            binding.textSizeValue.text = String.format("%s", 0)
        }

        if (model.letterSpacingPercent == 0f) {
            binding.textLetterSpacingValue.text = String.format("%s", 0)
        }

        if (model.lineSpacingPercent == 0f) {
            binding.textLineSpacingValue.text = String.format("%s", 0)
        }

        clearAlignSelection()
        // Any alignment other than left-center or center-center, including right-center, marks the
        // right button.
        when (model.textAlignment) {
            TextAlignment.ALIGN_LEFT_CENTER -> binding.alignLeft.setSelected(true)
            TextAlignment.ALIGN_CENTER_CENTER -> binding.alignCenter.setSelected(true)
            else -> binding.alignRight.setSelected(true)
        }

        clearCaseSelection()
        // Any format not matched here, such as NONE, marks the none button.
        when (model.textFormat) {
            TextFormat.UPPER_CASE -> binding.textUpper.setSelected(true)
            TextFormat.CAPITAL_FIRST_LETTER -> binding.textCapitalFirst.setSelected(true)
            TextFormat.LOWER_CASE -> binding.textLower.setSelected(true)
            else -> binding.textNone.setSelected(true)
        }
    }

    /**
     * Each case handler clears the group, marks its own button and stores the matching TextFormat.
     * When presetStore is null, only the buttons change.
     */
    private fun onNoneCaseClick(view: View?) {
        clearCaseSelection()
        binding.textNone.isSelected = true
        presetStore?.setTextFormat(TextFormat.NONE)
    }

    private fun onUpperCaseClick(view: View?) {
        clearCaseSelection()
        binding.textUpper.isSelected = true
        presetStore?.setTextFormat(TextFormat.UPPER_CASE)
    }

    private fun onCapitalFirstClick(view: View?) {
        clearCaseSelection()
        binding.textCapitalFirst.isSelected = true
        presetStore?.setTextFormat(TextFormat.CAPITAL_FIRST_LETTER)
    }

    private fun onLowerCaseClick(view: View?) {
        clearCaseSelection()
        binding.textLower.isSelected = true
        presetStore?.setTextFormat(TextFormat.LOWER_CASE)
    }

    /**
     * The alignment handlers follow the same pattern. The right button stores ALIGN_RIGHT_CENTER,
     * while bindStickerModel maps every unmatched alignment to that button.
     */
    private fun onAlignLeftClick(view: View?) {
        clearAlignSelection()
        binding.alignLeft.isSelected = true
        presetStore?.setTextAlignment(TextAlignment.ALIGN_LEFT_CENTER)
    }

    private fun onAlignCenterClick(view: View?) {
        clearAlignSelection()
        binding.alignCenter.isSelected = true
        presetStore?.setTextAlignment(TextAlignment.ALIGN_CENTER_CENTER)
    }

    private fun onAlignRightClick(view: View?) {
        clearAlignSelection()
        binding.alignRight.isSelected = true
        presetStore?.setTextAlignment(TextAlignment.ALIGN_RIGHT_CENTER)
    }

    /**
     * Called before a button is marked, so at most one case button is selected.
     */
    fun clearCaseSelection() {
        binding.textNone.isSelected = false
        binding.textUpper.isSelected = false
        binding.textCapitalFirst.isSelected = false
        binding.textLower.isSelected = false
    }

    fun clearAlignSelection() {
        binding.alignLeft.isSelected = false
        binding.alignCenter.isSelected = false
        binding.alignRight.isSelected = false
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)

        // The observer is registered only when the fragment has a context. Without one, sticker
        // values are never bound, but the click and seek bar listeners below are still set.
        if (context != null) {
            presetStore?.textEditState?.observe(viewLifecycleOwner) { selection ->
                bindStickerModel(selection)
            }
        }

        binding.textNone.setOnClickListener { onNoneCaseClick(it) }
        binding.textUpper.setOnClickListener { onUpperCaseClick(it) }
        binding.textCapitalFirst.setOnClickListener { onCapitalFirstClick(it) }
        binding.textLower.setOnClickListener { onLowerCaseClick(it) }

        binding.alignLeft.setOnClickListener { onAlignLeftClick(it) }
        binding.alignCenter.setOnClickListener { onAlignCenterClick(it) }
        binding.alignRight.setOnClickListener { onAlignRightClick(it) }

        // The label follows every progress change, including those from bindStickerModel. Only
        // user drags reach the store, so binding a sticker never writes its own values back. The
        // raw progress, such as 35, is what gets stored.
        binding.seekBarSize.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.textSizeValue.text = String.format("%s", progress)
                if (fromUser) presetStore?.setTextSize(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // Same rule as the size bar: the label always updates, but the store is updated only for
        // user input.
        binding.seekBarLetterSpacing.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.textLetterSpacingValue.text = String.format("%s", progress)
                if (fromUser) presetStore?.setLetterSpacing(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // Same rule for line spacing: the label always updates, but the store is updated only for
        // user input.
        binding.seekBarLineSpacing.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.textLineSpacingValue.text = String.format("%s", progress)
                if (fromUser) presetStore?.setLineSpacing(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }
}
