package com.dorvetor.flowerframe.ui.activities.edit.collage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.dorvetor.flowerframe.ui.customview.BackgroundShaderView
import com.dorvetor.flowerframe.ui.customview.SelectColorView
import com.dorvetor.flowerframe.ui.customview.brushmodule.BrushDrawView
import com.xiaopo.flying.puzzle.view.collage.PuzzleView
import com.xiaopo.flying.sticker.data.StickerView

/**
 * The collage editor's canvas: the background (shown once a pack's picture is chosen), the PuzzleView
 * that holds the photos in their cells, then (as on the frame canvas)
 * the brush strokes, the stickers and the colour dropper over them.
 */
class TemplateViewCollage @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val backgroundView = BackgroundShaderView(context).also { addLayer(it); it.visibility = GONE }
    val puzzleView = PuzzleView(context).also(::addLayer)
    val brushDrawView = BrushDrawView(context).also { addLayer(it); it.visibility = GONE }
    val stickerView = StickerView(context).also(::addLayer)
    val selectColorView = SelectColorView(context).also { addLayer(it); it.visibility = GONE }

    /** A pattern picture as the collage's background, showing around and between the cells. */
    fun setPattern(pattern: Bitmap) {
        backgroundView.setPattern(pattern)
        backgroundView.visibility = VISIBLE
        puzzleView.backgroundColorValue = Color.TRANSPARENT
        puzzleView.invalidate()
    }

    private fun addLayer(layer: View) = addView(layer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
}
