/*
 * Edits one TextStickerModel held in textSticker: the text typed into edtContent, plus colors,
 * opacities, spacing, font and preset styling that arrive as presetStore events. Each event
 * observer calls a handler that changes textSticker in place and then calls notifyStickerChanged,
 * which forwards the sticker through presetStore.updateTextSticker only once hasChanges is true.
 * updateStickerModel pushes the sticker through presetStore.addTextSticker and sets hasChanges,
 * and applyStickerState resets hasChanges from the incoming selection, so the order of these calls
 * decides whether style edits reach the store. The control row (ids 0–4) switches between typing
 * mode (showTextEditing) and panel mode (hideTextEditing plus viewPagerText pages). The companion
 * keeps one static instance so that repeated show calls re-show the same fragment instead of
 * adding another.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.api.model.preset.TextPreset
import com.dorvetor.flowerframe.ui.activities.edit.collage.CollageActivity
import com.dorvetor.flowerframe.ui.activities.edit.edit.EditorActivity
import com.dorvetor.flowerframe.ui.activities.edit.frame.FrameActivity
import com.dorvetor.flowerframe.ui.activities.edit.freestyle.FreeStyleActivity
import com.xiaopo.flying.sticker.model.ColorGradient
import com.xiaopo.flying.sticker.model.PresetModel
import com.xiaopo.flying.sticker.model.TextStickerModel
import kotlin.random.Random
import unnamed.TextEditorViewModel.PresetSelection

/**
 * Fragment bound to EditorTypeOtherViewModel and FragmentTextBinding; it reads and writes shared
 * editor state through presetStore rather than through its own view model, except for font updates
 * from presets.
 */
@SuppressLint("ClickableViewAccessibility")
class TextEditFragment :
    HiltBindingFragment<EditorTypeOtherViewModel, FragmentTextBinding>() {

    /**
     * Helpers work in two ways: removeFragment and isFragmentVisible look the fragment up by TAG,
     * while show and dismiss rely only on the static instance.
     */
    companion object {
        @JvmField
        val TAG: String = TextEditFragment::class.java.simpleName

        /**
         * Set by show and cleared only by clearInstance; while it is non-null, show does not add
         * another fragment but routes to dismiss.
         */
        @SuppressLint("StaticFieldLeak")
        private var instance: TextEditFragment? = null

        /**
         * Returns true and schedules removal when a fragment tagged TAG exists, and false
         * otherwise; instance is left as it is, so show keeps re-showing the old object until
         * clearInstance is called.
         */
        @JvmStatic
        fun removeFragment(fragmentManager: FragmentManager): Boolean {
            val fragment = fragmentManager.findFragmentByTag(TAG)
            fragment?.let {
                fragmentManager.beginTransaction().remove(it).commit()
                return true
            }
            return false
        }

        /**
         * True only when a fragment tagged TAG is attached and currently visible.
         */
        @JvmStatic
        fun isFragmentVisible(fragmentManager: FragmentManager): Boolean {
            val fragment = fragmentManager.findFragmentByTag(TAG)
            return fragment != null && fragment.isVisible
        }

        @JvmStatic
        fun clearInstance() {
            instance = null
        }

        /**
         * The first call creates the fragment and adds it under TAG with a back stack entry;
         * commit is asynchronous, so callbackSuccess may run before the fragment is attached.
         * Later calls while instance is held go to dismiss instead.
         */
        @JvmStatic
        fun show(
            fragmentManager: FragmentManager, @IdRes containerViewId: Int,
            callbackSuccess: () -> Unit
        ) {
            if (instance != null) {
                dismiss(fragmentManager, callbackSuccess = callbackSuccess)
                return
            }

            instance = TextEditFragment()
            instance?.let {
                fragmentManager.beginTransaction().add(containerViewId, it, TAG)
                    .addToBackStack(TAG).commit()
            }
            callbackSuccess.invoke()
        }

        /**
         * Re-shows the held instance with commitAllowingStateLoss, so it also runs after state is
         * saved, and then calls callbackSuccess; without an instance, only onFailure runs, if it
         * was given.
         */
        @JvmStatic
        fun dismiss(
            fragmentManager: FragmentManager, callbackSuccess: () -> Unit,
            onFailure: (() -> Unit)? = null
        ) {
            instance?.let {
                fragmentManager.beginTransaction().show(it).commitAllowingStateLoss()
                callbackSuccess.invoke()
                return
            }
            onFailure?.invoke()
        }
    }

    private var loadingBar: ContentLoadingProgressBar? = null

    /**
     * Created in onActivityCreated only when a context is available, so calls go through ?. and do
     * nothing before that.
     */
    private var textAdapter: TextControlAdapter? = null
    private var pagerAdapter: TextPagerAdapter? = null
    /**
     * Gate for notifyStickerChanged: true after updateStickerModel, or when applyStickerState
     * receives edit mode; reset to false for a new sticker.
     */
    private var hasChanges: Boolean = false
    /**
     * Panel offset in pixels, computed once by adjustPanelHeight and reused while it is positive.
     */
    private var panelOffset = 0f

    /**
     * Filled in onActivityCreated with ids 0–4 at list positions 0–4, so selectItem(2) and the id
     * branches in onTextControlSelected refer to the same entries.
     */
    private val textItems: MutableList<TextControlItem> = mutableListOf()

    /**
     * The sticker being edited; applyStickerState replaces it, and every handler mutates it and
     * passes it on to presetStore.
     */
    private var textSticker: TextStickerModel = TextStickerModel()

    override fun getRecyclerView(): RecyclerView = findRecyclerViewFor()

    override fun getViewModelClass(): Class<EditorTypeOtherViewModel> {
        return EditorTypeOtherViewModel::class.java
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTextBinding {
        return FragmentTextBinding.inflate(inflater)
    }


    override fun getProgressBar(): ContentLoadingProgressBar? = loadingBar

    /**
     * showKeyboard and isEditMode are checked separately, so a selection with both flags runs both
     * blocks; hasChanges is always overwritten at the end.
     */
    private fun applyStickerState(
        selection: PresetSelection
    ) {
        // Typing mode: either load the given sticker into the editor, or build a fresh one with
        // default font and size.
        if (selection.showKeyboard) {
            showTextEditing()

            if (selection.sticker != null) {
                this.textSticker = selection.sticker

                binding.edtContent.setText(selection.sticker.textNormal)

                // A size of zero or less leaves the editor's current size and typeface unchanged,
                // because the font is loaded only inside this branch.
                if (this.textSticker.textSize > 0f) {
                    binding.edtContent.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        this.textSticker.textSize
                    )
                    loadTypeface()

                }
            } else {
                // The font path falls back to an empty string when presetStore has no default.
                textSticker = TextStickerModel()
                textSticker.textFontPath = presetStore.defaultFontPath ?: ""
                binding.edtContent.setText("")

                context?.let {
                    // 24 sp converted to pixels, e.g. scaledDensity 2.0 gives 48f; the editor is
                    // then sized with COMPLEX_UNIT_PX so the value is not scaled twice.
                    textSticker.textSize = (
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP, 24f,
                            it.resources.displayMetrics
                        )
                    )
                    binding.edtContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSticker.textSize)
                    loadTypeface()

                }

                // The new sticker is handed to presetStore right away, before any text is typed.
                presetStore.setEditingSticker(
                    textSticker,
                    true, isReset = false
                )
            }

            // Posted so focus and cursor placement run after the text set above is laid out.
            binding.edtContent.post { this.focusEditorAtEnd() }
        }

        // Edit mode loads the selected sticker the same way and recomputes the panel offset; a
        // null sticker keeps the current one.
        if (selection.isEditMode) {
            val textSticker = selection.sticker

            if (textSticker != null) {
                this.textSticker = textSticker
                binding.edtContent.setText(textSticker.textNormal)

                if (this.textSticker.textSize > 0) {
                    binding.edtContent.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        this.textSticker.textSize
                    )
                    loadTypeface()
                }
            }

            adjustPanelHeight()
        }

        // A new sticker starts with hasChanges false, so style events are not forwarded until
        // updateStickerModel has added it.
        hasChanges = selection.isEditMode
    }

    /**
     * Puts the cursor after the last character; a null text is skipped.
     */
    private fun focusEditorAtEnd() {
        binding.edtContent.requestFocus()
        binding.edtContent.text?.let { binding.edtContent.setSelection(it.length) }
    }

    /**
     * Type 1 opens the color picker instead of applying a color. Picker slot 0 is text, 1 label, 2
     * stroke, and 3 neon.
     */
    private fun onTextColorChanged(value: TextStyleColor) {
        if (value.type == 1) {
            presetStore.openColorPicker(true, 0)
        } else {
            // closePicker lets a color pick also hide the picker; without it the picker stays
            // open.
            if (value.closePicker) {
                presetStore.setColorPickerVisible(false)
            }
            // Changes the color field of the existing textColor gradient instead of replacing the
            // gradient as the other color handlers do.
            textSticker.textColor.color = value.color
            notifyStickerChanged()
        }
    }

    /**
     * Slider value 0–100 mapped to a fraction, e.g. 75 gives 0.75.
     */
    private fun onTextOpacityChanged(value: Int) {
        presetStore.setColorPickerVisible(false)
        textSticker.textOpacity = value.toFloat() / 100f
        notifyStickerChanged()
    }

    /**
     * Type 0 removes the label color, type 1 opens picker slot 1, and any other type sets a
     * single-color gradient.
     */
    private fun onLabelColorChanged(value: TextStyleColor) {
        when (value.type) {
            0 -> {
                if (value.closePicker) {
                    presetStore.setColorPickerVisible(false)
                }
                textSticker.labelColor = null
                notifyStickerChanged()
            }
            1 -> presetStore.openColorPicker(true, 1)
            else -> {
                if (value.closePicker) {
                    presetStore.setColorPickerVisible(false)
                }
                textSticker.labelColor = ColorGradient(value.color)
                notifyStickerChanged()
            }
        }
    }

    /**
     * Sets labelOpacity from a 0–100 value, e.g. 40 gives 0.4.
     */
    private fun onOutlineChanged(value: Int) {
        presetStore.setColorPickerVisible(false)
        textSticker.labelOpacity = value.toFloat() / 100f
        notifyStickerChanged()
    }

    /**
     * Same type scheme applied to strokeColor: 0 clears it, 1 opens picker slot 2, anything else
     * sets one color.
     */
    private fun onShadowColorChanged(value: TextStyleColor) {
        when (value.type) {
            0 -> {
                if (value.closePicker) {
                    presetStore.setColorPickerVisible(false)
                }
                textSticker.strokeColor = null
                notifyStickerChanged()
            }
            1 -> presetStore.openColorPicker(true, 2)
            else -> {
                if (value.closePicker) {
                    presetStore.setColorPickerVisible(false)
                }
                textSticker.strokeColor = ColorGradient(value.color)
                notifyStickerChanged()
            }
        }
    }

    /**
     * Sets strokeSizePercent from a 0–100 value.
     */
    private fun onBackgroundOpacityChanged(value: Int) {
        presetStore.setColorPickerVisible(false)
        textSticker.strokeSizePercent = value.toFloat() / 100f
        notifyStickerChanged()
    }

    /**
     * Commits the typed text: selects control index 2, leaves typing mode, copies both
     * getLayoutText and the raw text into the sticker, then calls updateStickerModel with
     * isDuplicate true only while hasChanges is still false.
     */
    fun saveTextAndClose() {
        textAdapter?.selectItem(2)

        hideTextEditing()
        textSticker.text = binding.edtContent.getLayoutText()
        textSticker.textNormal = binding.edtContent.text.toString()
        updateStickerModel(!hasChanges)
    }

    /**
     * Closes without copying the typed text into the sticker.
     */
    private fun onCloseClicked(view: View) {
        closeTextEditor()
    }

    private fun onSaveClicked(view: View) {
        saveTextAndClose()
    }

    /**
     * Same discard path as the back icon.
     */
    private fun onCancelClicked(view: View) {
        closeTextEditor()
    }

    /**
     * The keyboard back key saves when there is text and discards when the field is empty.
     */
    private fun onBackKeyboardPressed() {
        closeOrSave()
    }

    private fun onContentClicked(view: View) {
        // prevent click to lower layers
    }

    private fun onFlContentClicked(view: View) {
        // prevent click to lower layers
    }

    /**
     * Id 0 returns to typing, ids 1 and 3 show pager pages 0 and 2, id 2 leaves typing (which
     * shows page 1), and id 4 changes offsets and pushes the sticker.
     */
    private fun onTextControlSelected(control: TextControlItem) {
        when (control.id) {
            0 -> {
                showTextEditing()
                // Re-sends the sticker so the store reflects it while typing, passing the current
                // hasChanges.
                presetStore.updateTextSticker(textSticker, true, hasChanges, false)
            }

            1 -> {
                hideTextPanel()
                // The edit panel is faded out before the pager page is shown, so the two never
                // show together.
                binding.clContent.fadeOut()
                binding.viewPagerText.setCurrentItem(0, false)
                binding.viewPagerText.fadeIn()
            }

            2 -> {
                hideTextEditing()
            }

            3 -> {
                hideTextPanel()
                binding.clContent.fadeOut()
                binding.viewPagerText.setCurrentItem(2, false)
                binding.viewPagerText.fadeIn()
            }

            // Id 4 checks isDefaultOfFrame. When it is on, the offsets are zeroed and it is cleared.
            // Otherwise, each of deltaX and deltaY gets a magnitude in [5, 15) with a random sign, e.g.
            // nextFloat 0.3 gives 8f or -8f.
            4 -> {
                binding.clContent.fadeOut()

                if (textSticker.isDefaultOfFrame) {
                    textSticker.deltaX = 0f
                    textSticker.deltaY = 0f
                    textSticker.isDefaultOfFrame = false
                } else {
                    val xIsRandom = Random.nextInt(2) == 0
                    val yIsRandom = Random.nextInt(2) == 0

                    if (xIsRandom) {
                        val value = 5f + Random.nextFloat() * 10f
                        textSticker.deltaX = -value
                    } else {
                        textSticker.deltaX = 5f + Random.nextFloat() * 10f
                    }

                    if (yIsRandom) {
                        val value = 5f + Random.nextFloat() * 10f
                        textSticker.deltaY = -value
                    } else {
                        textSticker.deltaY = 5f + Random.nextFloat() * 10f
                    }
                }

                // Always pushes with isDuplicate true, whichever offset branch ran.
                updateStickerModel(true)
            }
        }
    }

    /**
     * Does nothing while detached from an activity; a preset loads its bitmap asynchronously, and
     * null strips all preset styling.
     */
    private fun onTextPresetSelectionChanged(value: TextPreset?) {
        activity?.let {
            value?.let { value ->
                val path = if (value.isAsset)
                    "file:///android_asset/${value.name}"
                else value.name
                // Success applies the preset and pushes the sticker; failure only reports it and
                // leaves the sticker unchanged.
                BitmapLoader.loadImageIndexed(it, path, -1,
                    { s, b, i: Int -> applyPresetBitmap(value, s, b, i) },
                    { onPresetLoadFailed(value, it) })
            }
            ?: run {
                // Clearing the preset resets text to white, removes stroke, label, neon and
                // highlight, and notifies with fromUser false.
                textSticker.isDefaultOfFrame = false
                textSticker.presetModel = null
                textSticker.textColor = ColorGradient("#FFFFFF")
                textSticker.strokeColor = null
                textSticker.labelColor = null
                textSticker.neonColor = null
                textSticker.highlightModel = null
                notifyStickerChanged(false)
            }
        }
    }
    /**
     * Copies a preset's layout and colors into textSticker; it does not notify by itself, so
     * applyPresetBitmap calls updateStickerModel afterwards.
     */
    private fun applyPreset(bm: Bitmap, preset: TextPreset) {

        val style = preset.textPresetData

        var arrTextLocalX: FloatArray? = null
        // Comma lists become arrays only with two or more entries, e.g. "0.1,0.5" gives [0.1,
        // 0.5], while "0.3" or "" stays null; a non-numeric entry throws NumberFormatException.
        val strTextLocalX = style.textLocalX.split(",")
        if (strTextLocalX.size > 1) {
            arrTextLocalX = FloatArray(strTextLocalX.size)
            for (i in arrTextLocalX.indices) {
                arrTextLocalX[i] = (strTextLocalX[i].toFloat())
            }
        }

        var arrTextLocalY: FloatArray? = null
        val strTextLocalY = style.textLocalY.split(",")
        if (strTextLocalY.size > 1) {
            arrTextLocalY = FloatArray(strTextLocalY.size)
            for (i in arrTextLocalY.indices) {
                arrTextLocalY[i] = (strTextLocalY[i].toFloat())
            }
        }

        textSticker.isDefaultOfFrame = false

        // Text and subtext sizes are converted from sp to pixels here; margins and paddings are
        // passed unchanged.
        textSticker.presetModel = (
            PresetModel(
                preset.id,
                preset.categoryId,
                bm,
                arrTextLocalX,
                arrTextLocalY,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    style.textSize, context?.resources?.displayMetrics
                ),
                style.subText,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    style.subTextSize, context?.resources?.displayMetrics
                ),
                style.marginLeft, style.marginTop, style.marginRight, style.marginBottom, style.defaultText,
                style.paddingLeft, style.paddingTop, style.paddingRight, style.paddingBottom, style.isBold,
                style.isItalic, style.isUnderline, style.isUppercase
            )
        )

        // The preset font also goes to the view model, apart from the font path stored on the
        // sticker below.
        viewModel.updateEditor(fontPath = preset.fontPath)
        // A gradient is used only when textColor is set; the list is the base color followed by
        // each trimmed gradient entry, e.g. "#FF0000" with "#00FF00, #0000FF" gives three colors.
        // An empty textColor gives white whatever the gradient.
        if (TextUtils.isEmpty(style.textGradient)) {
            if (TextUtils.isEmpty(style.textColor)) {
                textSticker.textColor = ColorGradient("#FFFFFF")
            } else {
                textSticker.textColor = ColorGradient(style.textColor)
            }
        } else {
            if (TextUtils.isEmpty(style.textColor)) {
                textSticker.textColor = ColorGradient("#FFFFFF")
            } else {
                val arrColors: MutableList<String> = ArrayList()
                arrColors.add(style.textColor)
                for (string in style.textGradient.split(",")) {
                    arrColors.add(string.replace(",", "").trim())
                }
                textSticker.textColor = ColorGradient(arrColors)
            }
        }

        // Presets never carry a label color, so any label set earlier is removed.
        textSticker.labelColor = null


        // Stroke follows the text color rule, except that a missing base color means no stroke
        // instead of white.
        if (TextUtils.isEmpty(style.strokeGradient)) {
            if (TextUtils.isEmpty(style.strokeColor)) {
                textSticker.strokeColor = null
            } else {
                textSticker.strokeColor = ColorGradient(style.strokeColor)
            }
        } else {
            if (TextUtils.isEmpty(style.strokeColor)) {
                textSticker.strokeColor = null
            } else {
                val arrColors: MutableList<String> = ArrayList()
                arrColors.add(style.strokeColor)
                for (string in style.strokeGradient.split(",")) {
                    arrColors.add(string.replace(",", "").trim())
                }
                textSticker.strokeColor = ColorGradient(arrColors)
            }
        }


        // Neon follows the same rule as stroke.
        if (TextUtils.isEmpty(style.neonGradient)) {
            if (TextUtils.isEmpty(style.neonColor)) {
                textSticker.neonColor = null
            } else {
                textSticker.neonColor = ColorGradient(style.neonColor)
            }
        } else {
            if (TextUtils.isEmpty(style.neonColor)) {
                textSticker.neonColor = null
            } else {
                val arrColors: MutableList<String> = ArrayList()
                arrColors.add(style.neonColor)
                for (string in style.neonGradient.split(",")) {
                    arrColors.add(string.replace(",", "").trim())
                }
                textSticker.neonColor = ColorGradient(arrColors)
            }
        }

        // valueOf throws IllegalArgumentException when the stored name matches no enum constant.
        textSticker.textFormat = TextFormat.valueOf(style.textFormat)
        textSticker.textAlignment = TextAlignment.valueOf(style.textAlignment)
        textSticker.textFontPath = preset.fontPath
        loadTypeface()
        // Applying a preset always resets labelOpacity and textOpacity to full (1f), whatever the sliders held before.
        textSticker.labelOpacity = 1f
        textSticker.textOpacity = 1f
    }
    /**
     * Wraps applyPreset and then adds the sticker with isDuplicate false.
     */
    private fun applyPresetBitmap(preset: TextPreset, path: String, bitmap: Bitmap, i: Int) {
        applyPreset(bitmap, preset)
        updateStickerModel()
    }

    /**
     * Records the failed preset's id in the store and shows a toast.
     */
    private fun onPresetLoadFailed(value: TextPreset, it: String) {
        presetStore.setPresetId(value.id)
        showToast(R.string.msg_photo_has_problem, 2)
    }

    /**
     * Only a true event acts; false is ignored.
     */
    private fun onKeyboardVisibilityChanged(value: Boolean) {
        if (value) {
            closeOrSave()
        }
    }

    /**
     * Discard path: resets the store tool, hides the picker, clears the preset id and closes with
     * isClose so the panel offset drops to 0.
     */
    private fun closeTextEditor() {
        presetStore.resetTool()
        presetStore.setColorPickerVisible(false)
        presetStore.setPresetId(null)

        textAdapter?.selectItem(2)

        hideTextEditing(true)
    }

    /**
     * Callback for FontLoader; it changes only the editor's look, not the sticker.
     */
    private fun applyTypeface(value: Typeface) {
        binding.edtContent.typeface = value
    }

    /**
     * Sets neonAlphaPercent from a 0–100 value.
     */
    private fun applyTextRotation(value: Int) {
        presetStore.setColorPickerVisible(false)
        textSticker.neonAlphaPercent = value.toFloat() / 100f
        notifyStickerChanged()
    }

    /**
     * Reuses a cached positive offset; otherwise it waits until keyboardLayout has a height, then
     * computes keyboardLayout height minus flContent height minus 60 dp, e.g. 2000 − 600 − 180
     * (density 3) = 1220. A result of zero or less is still sent but not cached, so the next call
     * computes it again.
     */
    fun adjustPanelHeight() {
        if (panelOffset > 0) {
            presetStore.setPanelOffset(panelOffset)
        } else {
            if (binding.keyboardLayout.height > 0) {
                val displayMetrics = Resources.getSystem().displayMetrics
                panelOffset =
                    binding.keyboardLayout.height.toFloat() -
                            binding.flContent.height.toFloat() -
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 60f,
                                displayMetrics
                            )
                presetStore.setPanelOffset(panelOffset)
            }
        }
    }

    /**
     * Same type scheme applied to neonColor: 0 clears it, 1 opens picker slot 3, anything else
     * sets one color.
     */
    private fun applyStrokeColor(value: TextStyleColor) {
        when (value.type) {
            0 -> {
                if (value.closePicker) {
                    presetStore.setColorPickerVisible(false)
                }
                textSticker.neonColor = null
                notifyStickerChanged()
            }
            1 -> presetStore.openColorPicker(true, 3)
            else -> {
                if (value.closePicker) {
                    presetStore.setColorPickerVisible(false)
                }
                textSticker.neonColor = ColorGradient(value.color)
                notifyStickerChanged()
            }
        }
    }

    /**
     * Sets neonOpacityPercent from a 0–100 value.
     */
    private fun applyTextSpacing(value: Int) {
        presetStore.setColorPickerVisible(false)
        textSticker.neonOpacityPercent = value.toFloat() / 100f
        notifyStickerChanged()
    }

    private fun applyTextFormat(value: TextFormat) {
        textSticker.textFormat = value
        notifyStickerChanged()
    }

    private fun applyTextAlignment(value: TextAlignment) {
        textSticker.textAlignment = value
        notifyStickerChanged()
    }

    /**
     * This handler and the two after it map a 0–100 value to a fraction for textSizePercent,
     * letterSpacingPercent and lineSpacingPercent, with no picker change.
     */
    private fun applyShadowOpacity(value: Int) {
        textSticker.textSizePercent = value.toFloat() / 100f
        notifyStickerChanged()
    }

    private fun applyLetterSpacing(value: Int) {
        textSticker.letterSpacingPercent = value.toFloat() / 100f
        notifyStickerChanged()
    }

    private fun applyShadowRadius(value: Int) {
        textSticker.lineSpacingPercent = value.toFloat() / 100f
        notifyStickerChanged()
    }

    /**
     * An unchanged path returns early, so the font is not reloaded and nothing is forwarded;
     * TextUtils.equals also handles null.
     */
    private fun applyFontPath(value: String) {
        if (TextUtils.equals(value, textSticker.textFontPath)) {
            return
        }

        textSticker.textFontPath = value
        loadTypeface()
        notifyStickerChanged()
    }

    /**
     * Runs only while attached; the failure callback is empty, so a font that fails to load leaves
     * the previous typeface.
     */
    private fun loadTypeface() {
        context?.let {
            FontLoader.loadFont(it, textSticker.textFontPath, this::applyTypeface) {}
        }
    }

    /**
     * Sets up the source type, the control row, the pager, all presetStore observers and the view
     * listeners; the observers use viewLifecycleOwner, so they stop when the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let {
            // Checked in order, so an activity matching more than one type gets the first match;
            // any other activity is -1.
            viewModel.setSourceType(
                when (it) {
                    is CollageActivity -> 0
                    is FrameActivity -> 1
                    is FreeStyleActivity -> 2
                    is EditorActivity -> 3
                    else -> -1
                }
            )
        }

        // Only id 4 is explicitly marked hasPage = false, which keeps it out of the pager.
        textItems.apply {
            add(
                TextControlItem(
                    0,
                    R.drawable.selector_ic_text_keyboard,
                    R.string.txt_keyboard,
                    true,
                    false
                )
            )
            add(TextControlItem(1, R.drawable.selector_ic_text_font, R.string.txt_font))
            add(
                TextControlItem(
                    2,
                    R.drawable.selector_ic_text_style,
                    R.string.txt_style
                )
            )
            add(
                TextControlItem(
                    3,
                    R.drawable.selector_ic_text_preset,
                    R.string.txt_preset
                )
            )
            add(
                TextControlItem(
                    4,
                    R.drawable.selector_ic_text_add,
                    R.string.txt_add,
                    hasPage = false
                )
            )
        }

        context?.let {
            textAdapter = TextControlAdapter(it, textItems, this::onTextControlSelected)
            getRecyclerView().adapter = textAdapter
            getRecyclerView().layoutManager =
                LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false)
            RecyclerDecorator.decorate(getRecyclerView())
            // Pages are the items with hasPage; the offscreen limit keeps all of them alive, and
            // swiping is off so pages change only through setCurrentItem.
            val filtered: List<TextControlItem> = textItems.filter { item -> item.hasPage }.toMutableList()
            pagerAdapter = TextPagerAdapter(filtered, childFragmentManager, lifecycle)
            binding.viewPagerText.adapter = pagerAdapter
            binding.viewPagerText.isUserInputEnabled = false
            binding.viewPagerText.offscreenPageLimit = filtered.size
        }

        // Each event value is cast to the type its handler expects; a value of another type throws
        // ClassCastException.
        presetStore.textEditState.observe(viewLifecycleOwner) { this.applyStickerState(it as PresetSelection) }
        presetStore.textColorEvent.observe(viewLifecycleOwner) { this.onTextColorChanged(it as TextStyleColor) }
        presetStore.textOpacityEvent.observe(viewLifecycleOwner) { this.onTextOpacityChanged(it as Int) }
        presetStore.labelColorEvent.observe(viewLifecycleOwner) { this.onLabelColorChanged(it as TextStyleColor) }
        presetStore.outlineEvent.observe(viewLifecycleOwner) { this.onOutlineChanged(it as Int) }
        presetStore.shadowColorEvent.observe(viewLifecycleOwner) { this.onShadowColorChanged(it as TextStyleColor) }
        presetStore.backgroundOpacityEvent.observe(viewLifecycleOwner) { this.onBackgroundOpacityChanged(it as Int) }
        presetStore.strokeColorEvent.observe(viewLifecycleOwner) { this.applyStrokeColor(it as TextStyleColor) }
        presetStore.textRotationEvent.observe(viewLifecycleOwner) { this.applyTextRotation(it as Int) }
        presetStore.textSpacingEvent.observe(viewLifecycleOwner) { this.applyTextSpacing(it as Int) }
        presetStore.textFormatEvent.observe(viewLifecycleOwner) { this.applyTextFormat(it as TextFormat) }
        presetStore.textAlignmentEvent.observe(viewLifecycleOwner) { this.applyTextAlignment(it as TextAlignment) }
        presetStore.shadowOpacityEvent.observe(viewLifecycleOwner) { this.applyShadowOpacity(it as Int) }
        presetStore.letterSpacingEvent.observe(viewLifecycleOwner) { this.applyLetterSpacing(it as Int) }
        presetStore.shadowRadiusEvent.observe(viewLifecycleOwner) { this.applyShadowRadius(it as Int) }
        presetStore.fontPathEvent.observe(viewLifecycleOwner) { this.applyFontPath(it as String) }
        presetStore.textPresetEvent
            .observe(viewLifecycleOwner) { onTextPresetSelectionChanged(it as TextPreset?) }
        presetStore.keyboardEvent
            .observe(viewLifecycleOwner) { onKeyboardVisibilityChanged(it as Boolean) }

        binding.imageBackText.setOnClickListener(this::onCloseClicked)
        binding.imageSaveText.setOnClickListener(this::onSaveClicked)
        binding.viewClose.setOnClickListener(this::onCancelClicked)
        // The save icon shows only while the edit panel is visible and the field is non-empty;
        // otherwise it is faded out on every change.
        binding.edtContent
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    if (binding.clContent.visibility == View.VISIBLE) {
                        binding.imageSaveText.setVisibleIf(!TextUtils.isEmpty(s))
                    } else {
                        binding.imageSaveText.fadeOut()
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })
        binding.keyboardLayout.setOnBackKeyboardCallback(this::onBackKeyboardPressed)
        binding.clContent.setOnClickListener(this::onContentClicked)
        binding.flContent.setOnClickListener(this::onFlContentClicked)
        // flContent only consumes clicks through its listener and is disabled at first.
        binding.flContent.isEnabled = false
    }

    /**
     * Empty text discards the sticker edit, and any text saves it.
     */
    private fun closeOrSave() {
        if (TextUtils.isEmpty(binding.edtContent.text)) {
            closeTextEditor()
        } else {
            saveTextAndClose()
        }
    }

    /**
     * Transparent while the control row is visible; otherwise a half-transparent black backdrop
     * sits behind the typing mode.
     */
    fun updateBackgroundVisibility() {
        if (binding.llControl.visibility == View.VISIBLE) {
            binding.keyboardLayout.setBackgroundColor(Color.TRANSPARENT)
        } else {
            binding.keyboardLayout.setBackgroundColor(
                ColorUtils.parseColor("#80000000")
            )
        }
    }

    private fun findRecyclerViewFor(): RecyclerView = binding.recyclerControl


    /**
     * A sticker with empty text gets its hint from the preset's textDefault, falling back to the "tap to
     * edit" string when that is empty. hasChanges becomes true afterwards, so later style edits
     * are forwarded by notifyStickerChanged.
     */
    fun updateStickerModel(isDuplicate: Boolean = false) {
        if (TextUtils.isEmpty(textSticker.text)) {
            textSticker.textHint = (
                if (TextUtils.isEmpty(textSticker.presetModel?.textDefault)) {
                    getString(R.string.text_tap_to_edit)
                } else {
                    textSticker.presetModel?.textDefault ?: getString(R.string.text_tap_to_edit)
                }
            )
        }

        presetStore.addTextSticker(textSticker, isDuplicate)
        hasChanges = true
    }

    /**
     * Does nothing until hasChanges is true; fromUser is false only on the preset-clearing path.
     */
    fun notifyStickerChanged(fromUser: Boolean = true) {
        if (hasChanges) {
            presetStore.updateTextSticker(textSticker, false, true, fromUser)
        }
    }

    /**
     * Typing mode: controls row hidden, flContent gone, pager and picker hidden, and focus placed
     * at the end of the text after layout.
     */
    fun showTextEditing() {
        binding.imageBackText.fadeIn()
        binding.imageSaveText.setVisibleIf(!TextUtils.isEmpty(binding.edtContent.text))
        binding.edtContent.fadeIn()
        binding.clContent.fadeIn()
        binding.llControl.fadeOut()
        binding.flContent.setGone()
        updateBackgroundVisibility()
        hideTextPanel()
        binding.edtContent.post { this.focusEditorAtEnd() }
    }

    /**
     * Panel mode: the editor is hidden and the pager opens on page 1; isClose sets the panel
     * offset to 0, otherwise it is recomputed.
     */
    fun hideTextEditing(isClose: Boolean = false) {
        binding.imageBackText.fadeOut()
        binding.imageSaveText.fadeOut()
        binding.edtContent.fadeOut()
        binding.clContent.fadeOut()
        binding.llControl.fadeIn()
        binding.flContent.fadeIn()
        updateBackgroundVisibility()
        hideTextPanel()

        binding.viewPagerText.setCurrentItem(1, false)
        binding.viewPagerText.fadeIn()

        if (isClose) {
            presetStore.setPanelOffset(0f)
        } else {
            adjustPanelHeight()
        }
    }

    /**
     * Hides the pager together with the color picker so the picker is not left open over other
     * controls.
     */
    fun hideTextPanel() {
        binding.viewPagerText.fadeOut()
        presetStore.setColorPickerVisible(false)
    }
}
