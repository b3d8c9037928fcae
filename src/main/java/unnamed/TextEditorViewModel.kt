package unnamed

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.dorvetor.flowerframe.api.model.preset.TextPreset
import com.xiaopo.flying.sticker.model.TextStickerModel

/**
 * The text editor's shared state (activity scope), which the text pages reach as presetStore
 * (also named PresetStore, EditorViewModel, TextStickerViewModel). Each style page posts its own
 * event; TextEditFragment applies it to the edited sticker's TextStickerModel. The event names
 * are the ones TextEditFragment observes; each one's comment names the model field it sets. The
 * events reach it once (SingleEvent), so a reopened editor does not apply them again.
 */
class TextEditorViewModel(application: Application) : BaseViewModel(application) {

    /** The sticker being edited, as the pages receive it. */
    data class PresetSelection(
        val showKeyboard: Boolean = false,
        val sticker: TextStickerModel? = null,
        val isEditMode: Boolean = false,
        val isHandled: Boolean = false,
    )

    private val selection = MutableLiveData<PresetSelection>()
    val textEditState: LiveData<PresetSelection> = selection

    /** textColor.color (text page) */
    val textColorEvent = SingleEvent<TextStyleColor>()
    /** textOpacity (text page) */
    val textOpacityEvent = SingleEvent<Int>()
    /** labelColor (background page) */
    val labelColorEvent = SingleEvent<TextStyleColor>()
    /** labelOpacity (background page) */
    val outlineEvent = SingleEvent<Int>()
    /** strokeColor (border page) */
    val shadowColorEvent = SingleEvent<TextStyleColor>()
    /** strokeSizePercent (border page) */
    val backgroundOpacityEvent = SingleEvent<Int>()
    /** neonColor (shadow page) */
    val strokeColorEvent = SingleEvent<TextStyleColor>()
    /** neonAlphaPercent (shadow page) */
    val textRotationEvent = SingleEvent<Int>()
    /** neonOpacityPercent (shadow page) */
    val textSpacingEvent = SingleEvent<Int>()
    /** textFormat (format page) */
    val textFormatEvent = SingleEvent<TextFormat>()
    /** textAlignment (format page) */
    val textAlignmentEvent = SingleEvent<TextAlignment>()
    /** textSizePercent (format page) */
    val shadowOpacityEvent = SingleEvent<Int>()
    /** letterSpacingPercent (format page) */
    val letterSpacingEvent = SingleEvent<Int>()
    /** lineSpacingPercent (format page) */
    val shadowRadiusEvent = SingleEvent<Int>()
    /** textFontPath (font page) */
    val fontPathEvent = SingleEvent<String>()

    /** A colour chosen in the host's colour picker, with the slot it was opened for (0 text, 1 label, 2 stroke, 3 neon). */
    val colorPickResult = MutableLiveData<Pair<String, Int>>()

    /** The sticker the editor starts typing (showKeyboard) or shows in the pages; not yet on the picture. */
    fun setEditingSticker(model: TextStickerModel?, showKeyboard: Boolean, isReset: Boolean = false) {
        selection.value = PresetSelection(showKeyboard, model, isEditMode = false, isHandled = isReset)
    }

    fun setTextColor(color: TextStyleColor) { textColorEvent.setValue(color) }
    fun setOpacity(opacity: Int) { textOpacityEvent.setValue(opacity) }
    fun setTextStyleColor(color: TextStyleColor) { labelColorEvent.setValue(color) }
    fun setLabelOpacity(opacity: Int) { outlineEvent.setValue(opacity) }
    fun applyColor(color: TextStyleColor) { shadowColorEvent.setValue(color) }
    fun setStrokeWidth(width: Int) { backgroundOpacityEvent.setValue(width) }
    fun setShadowColor(color: TextStyleColor) { strokeColorEvent.setValue(color) }
    fun setShadowAlpha(alpha: Int) { textRotationEvent.setValue(alpha) }
    fun setShadowOpacity(opacity: Int) { textSpacingEvent.setValue(opacity) }
    fun setTextFormat(format: TextFormat) { textFormatEvent.setValue(format) }
    fun setTextAlignment(alignment: TextAlignment) { textAlignmentEvent.setValue(alignment) }
    fun setTextSize(size: Int) { shadowOpacityEvent.setValue(size) }
    fun setLetterSpacing(spacing: Int) { letterSpacingEvent.setValue(spacing) }
    fun setLineSpacing(spacing: Int) { shadowRadiusEvent.setValue(spacing) }
    fun setTextFont(path: String) { fontPathEvent.setValue(path) }

    /** A sticker the text editor hands to the editor: [isNew] adds it to the picture, else it restyles the one there. */
    data class StickerResult(val data: TextStickerModel, val isNew: Boolean)

    private val stickers = MutableLiveData<StickerResult>()
    /** The stickers handed over, which the editor draws (and the style list locks its preset pages on). */
    val stickerResult: LiveData<StickerResult> = stickers

    /** The font a new sticker starts with (the editor's last one). */
    var defaultFontPath: String? = null

    /** The preset page's choice, applied by TextEditFragment (null: back to plain text). */
    val textPresetEvent = SingleEvent<TextPreset?>()
    /** true asks the text editor to finish typing (save, or close when empty). */
    val keyboardEvent = SingleEvent<Boolean>()
    /** Whether the device is online; the font and preset pages reload their empty lists on it. */
    val networkState: LiveData<Boolean> = NetworkMonitor(application).networkState.asLiveData()
    /** The preset id the editor reports (null once it closes); the preset pages drop their selection. */
    val presetListCleared = MutableLiveData<String?>()
    /** The editor's colour picker: shown or hidden, and the slot it is for (0 text, 1 label, 2 stroke, 3 neon). */
    val colorPicker = MutableLiveData<Pair<Boolean, Int>>()
    /** How far the editor lifts its picture above the text panel. */
    val panelOffset = MutableLiveData<Float>()
    /** Posted when the text editor closes: the editor removes its panel. */
    val toolReset = SingleEvent<Boolean>()

    /** isDuplicate true adds the sticker (a new one, or a copy), false restyles the one on the picture. */
    fun addTextSticker(model: TextStickerModel, isDuplicate: Boolean) {
        stickers.value = StickerResult(if (isDuplicate) model.deepCopy() else model, isDuplicate)
    }

    /**
     * A style change of the sticker being edited: once it is on the picture ([isEditMode]) the
     * editor restyles it; the pages show it again unless the change came from their own controls.
     */
    fun updateTextSticker(model: TextStickerModel, showKeyboard: Boolean, isEditMode: Boolean, fromUser: Boolean) {
        if (isEditMode) stickers.value = StickerResult(model, false)
        selection.value = PresetSelection(showKeyboard, model, isEditMode, isHandled = fromUser)
    }

    fun applyPreset(preset: TextPreset?) { textPresetEvent.setValue(preset) }
    fun select(preset: TextPreset?) = applyPreset(preset)
    fun setPresetId(id: String?) { presetListCleared.value = id }
    fun openColorPicker(show: Boolean, slot: Int) { colorPicker.value = show to slot }
    fun setColorPickerVisible(visible: Boolean) { colorPicker.value = visible to (colorPicker.value?.second ?: -1) }
    fun setPanelOffset(offset: Float) { panelOffset.value = offset }
    fun resetTool() { toolReset.setValue(true) }
}
