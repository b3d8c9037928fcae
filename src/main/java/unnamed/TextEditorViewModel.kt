package unnamed

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.xiaopo.flying.sticker.model.TextStickerModel

/**
 * The text editor's shared state (activity scope), which the text pages reach as presetStore
 * (also named PresetStore, EditorViewModel, TextStickerViewModel). Each style page posts its own
 * event; TextEditFragment applies it to the edited sticker's TextStickerModel. The event names
 * are the ones TextEditFragment observes; each one's comment names the model field it sets.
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
    val textColorEvent = MutableLiveData<TextStyleColor>()
    /** textOpacity (text page) */
    val textOpacityEvent = MutableLiveData<Int>()
    /** labelColor (background page) */
    val labelColorEvent = MutableLiveData<TextStyleColor>()
    /** labelOpacity (background page) */
    val outlineEvent = MutableLiveData<Int>()
    /** strokeColor (border page) */
    val shadowColorEvent = MutableLiveData<TextStyleColor>()
    /** strokeSizePercent (border page) */
    val backgroundOpacityEvent = MutableLiveData<Int>()
    /** neonColor (shadow page) */
    val strokeColorEvent = MutableLiveData<TextStyleColor>()
    /** neonAlphaPercent (shadow page) */
    val textRotationEvent = MutableLiveData<Int>()
    /** neonOpacityPercent (shadow page) */
    val textSpacingEvent = MutableLiveData<Int>()
    /** textFormat (format page) */
    val textFormatEvent = MutableLiveData<TextFormat>()
    /** textAlignment (format page) */
    val textAlignmentEvent = MutableLiveData<TextAlignment>()
    /** textSizePercent (format page) */
    val shadowOpacityEvent = MutableLiveData<Int>()
    /** letterSpacingPercent (format page) */
    val letterSpacingEvent = MutableLiveData<Int>()
    /** lineSpacingPercent (format page) */
    val shadowRadiusEvent = MutableLiveData<Int>()
    /** textFontPath (font page) */
    val fontPathEvent = MutableLiveData<String>()

    /** A colour chosen in the host's colour picker, with the slot it was opened for (0 text, 1 label, 2 stroke, 3 neon). */
    val colorPickResult = MutableLiveData<Pair<String, Int>>()

    fun setEditingSticker(model: TextStickerModel?, showKeyboard: Boolean, isReset: Boolean = false) {
        selection.value = PresetSelection(showKeyboard, model, !isReset)
    }

    fun setTextColor(color: TextStyleColor) { textColorEvent.value = color }
    fun setOpacity(opacity: Int) { textOpacityEvent.value = opacity }
    fun setTextStyleColor(color: TextStyleColor) { labelColorEvent.value = color }
    fun setLabelOpacity(opacity: Int) { outlineEvent.value = opacity }
    fun applyColor(color: TextStyleColor) { shadowColorEvent.value = color }
    fun setStrokeWidth(width: Int) { backgroundOpacityEvent.value = width }
    fun setShadowColor(color: TextStyleColor) { strokeColorEvent.value = color }
    fun setShadowAlpha(alpha: Int) { textRotationEvent.value = alpha }
    fun setShadowOpacity(opacity: Int) { textSpacingEvent.value = opacity }
    fun setTextFormat(format: TextFormat) { textFormatEvent.value = format }
    fun setTextAlignment(alignment: TextAlignment) { textAlignmentEvent.value = alignment }
    fun setTextSize(size: Int) { shadowOpacityEvent.value = size }
    fun setLetterSpacing(spacing: Int) { letterSpacingEvent.value = spacing }
    fun setLineSpacing(spacing: Int) { shadowRadiusEvent.value = spacing }
    fun setTextFont(path: String) { fontPathEvent.value = path }
}
