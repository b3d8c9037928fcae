package com.dorvetor.flowerframe.ui.activities.edit

import com.xiaopo.flying.sticker.data.StickerView
import com.xiaopo.flying.sticker.model.TextStickerModel
import unnamed.Sticker
import unnamed.TextEditorViewModel
import unnamed.TextSticker
import unnamed.TextStickerRenderer

/**
 * Draws a sticker the text editor hands over on an editor's canvas: one with a preset as the
 * preset's bubble with its text fitted into the bubble's box (TextStickerRenderer), else as free
 * text (TextSticker). A new one is added (a copy a little beside the first); else the selected one
 * is restyled, or, when it turns from free text into a bubble or back, laid anew in its place.
 */
object TextStickers {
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
