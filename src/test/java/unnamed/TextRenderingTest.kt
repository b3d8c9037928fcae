/*
 * Draws text stickers into ARGB_8888 bitmaps under Robolectric's native graphics mode and checks
 * the real pixel values. A free-text TextSticker only has to leave some non-transparent pixel. A
 * TextStickerRenderer bound to a model with a preset has to lay its text out within the preset's
 * box and paint it only there.
 */
package unnamed

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.xiaopo.flying.sticker.model.ColorGradient
import com.xiaopo.flying.sticker.model.PresetModel
import com.xiaopo.flying.sticker.model.TextStickerModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** Text stickers draw their text: free text, and a preset bubble's text fitted into its box. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextRenderingTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Tests every second column and row, so a 400 x 400 bitmap is read at 200 x 200 = 40,000
     * points instead of 160,000; callers only compare the count with zero.
     */
    private fun Bitmap.countWhere(test: (Int) -> Boolean) =
        (0 until width step 2).sumOf { x -> (0 until height step 2).count { y -> test(getPixel(x, y)) } }

    @Test
    fun aFreeTextStickerDrawsItsText() {
        val sticker = TextSticker(app, TextStickerModel(text = "Hello", textNormal = "Hello"))
        sticker.setText("Hello")
        sticker.setViewSize(400, 400)
        val picture = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
        sticker.draw(Canvas(picture))
        // A new bitmap starts fully transparent, so any pixel with non-zero alpha can only come
        // from the sticker's own drawing.
        assertTrue(picture.countWhere { Color.alpha(it) != 0 } > 0)
    }

    @Test
    fun aPresetBubbleFitsItsTextInsideTheBox() {
        val bubble = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.YELLOW) }
        val preset = PresetModel(
            id = "bubble", bitmap = bubble, percentDx = 0.1f, percentDy = 0.25f, percentWidthDraw = 0.8f,
            percentHeightDraw = 0.5f, maxTextSize = 60f, minTextSize = 6f, lineSpacing = 1f,
        )
        val text = "A long greeting that must wrap over several lines to fit"
        val model = TextStickerModel(textNormal = text, textColor = ColorGradient("#0000FF"), presetModel = preset)
        val renderer = TextStickerRenderer(app)
        renderer.bindModel(model)

        // layout is read after bindModel, so it reflects the bound text and preset.
        val layout = renderer.layout
        // the box is 320 x 100 less the padding: the fitted text stays inside it
        assertTrue(layout.height <= 100)
        assertTrue((0 until layout.lineCount).all { layout.getLineWidth(it) <= 320f })
        val picture = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)
        renderer.draw(Canvas(picture))
        // the text is drawn in blue over the bubble, and only inside the box
        assertTrue(picture.countWhere { Color.blue(it) > 150 && Color.red(it) < 100 } > 0)
        // Row y = 10 lies above the box, which starts at 0.25 x 200 = 50 on this bubble, so no
        // text-coloured pixel may appear anywhere on that row.
        assertTrue((0 until 400).none { x -> Color.blue(picture.getPixel(x, 10)) > 150 && Color.red(picture.getPixel(x, 10)) < 100 })
    }
}
