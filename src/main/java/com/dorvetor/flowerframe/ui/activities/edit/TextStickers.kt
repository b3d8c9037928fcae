package com.dorvetor.flowerframe.ui.activities.edit

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.ui.customview.SelectColorView
import com.xiaopo.flying.sticker.data.StickerView
import com.xiaopo.flying.sticker.model.TextStickerModel
import unnamed.Sticker
import unnamed.TextEditFragment
import unnamed.TextEditorViewModel
import unnamed.TextSticker
import unnamed.TextStickerRenderer

/**
 * The text tool of every editor (openEditor). Draws a sticker the text editor hands over on an
 * editor's canvas: one with a preset as the
 * preset's bubble with its text fitted into the bubble's box (TextStickerRenderer), else as free
 * text (TextSticker). A new one is added (a copy a little beside the first); else the selected one
 * is restyled, or, when it turns from free text into a bubble or back, laid anew in its place.
 */
object TextStickers {
    /**
     * The text tool of an editor: the text editor opens in [activity]'s panel (flFunctionBig) on a
     * new sticker in [fontPath] (the editor's last font); each sticker it hands over is drawn on
     * [stickerView], and closing it removes the panel. A page's "pick colour" swatch shows
     * [colorPicker] (where the canvas has one) over the canvas it covers: the colour touched there
     * goes, as "#RRGGBB", to the page of the slot it was opened for.
     */
    fun openEditor(activity: FragmentActivity, stickerView: StickerView, fontPath: String?, colorPicker: SelectColorView? = null) {
        val textEditor = ViewModelProvider(activity)[TextEditorViewModel::class.java]
        val fragments = activity.supportFragmentManager
        if (!textEditor.stickerResult.hasObservers()) {
            textEditor.stickerResult.observe(activity) { show(stickerView, it) }
            textEditor.toolReset.observe(activity) {
                TextEditFragment.removeFragment(fragments)
                TextEditFragment.clearInstance()
            }
            if (colorPicker != null) textEditor.colorPicker.observe(activity) { (visible, slot) ->
                if (!visible) return@observe colorPicker.hide()
                colorPicker.pickFrom(colorPicker.parent as View) { color ->
                    textEditor.colorPickResult.value = String.format("#%06X", color and 0xFFFFFF) to slot
                    // Taken: the pages of an editor opened later must not take it again.
                    textEditor.colorPickResult.value = "" to -1
                }
            }
        }
        // A panel closed by the back key leaves the editor's instance behind: start afresh.
        if (fragments.findFragmentByTag(TextEditFragment.TAG) == null) TextEditFragment.clearInstance()
        textEditor.defaultFontPath = fontPath
        textEditor.setEditingSticker(null, true)
        TextEditFragment.show(fragments, R.id.flFunctionBig) {}
    }

    fun show(stickerView: StickerView, result: TextEditorViewModel.StickerResult) {
        val data = result.data
        val current = stickerView.currentSticker
        if (!result.isNew) {
            when {
                data.presetModel != null && current is TextStickerRenderer -> current.bindModel(data)
                data.presetModel == null && current is TextSticker -> current.applyStyle(data)
                current is TextSticker || current is TextStickerRenderer -> {
                    stickerView.remove(current)
                    stickerView.addSticker(create(stickerView, data))
                }
            }
            stickerView.invalidate()
            return
        }
        val sticker = create(stickerView, data)
        stickerView.addSticker(sticker)
        // A copy ("add") lies a little beside the first one.
        sticker.matrix.postTranslate(data.deltaX, data.deltaY)
    }

    private fun create(stickerView: StickerView, data: TextStickerModel): Sticker =
        if (data.presetModel != null) {
            TextStickerRenderer(stickerView.context).apply { bindModel(data) }
        } else {
            TextSticker(stickerView.context, data).apply {
                setViewSize(stickerView.width, stickerView.height)
                applyStyle(data)
            }
        }
}
