package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import com.xiaopo.flying.sticker.model.PresetModel
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.ui.activities.edit.edit.EditorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A text sticker that takes a preset is drawn on the editor's canvas as the preset's bubble, and as free text again without one. */
@RunWith(RobolectricTestRunner::class)
class TextPresetStickerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aStickerWithAPresetIsDrawnAsItsBubble() {
        val photo = File(app.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, EditorActivity::class.java).putStringArrayListExtra("EXTRA_PATHS", arrayListOf(photo.absolutePath))
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        val canvas = activity.binding.templateViewEditor.binding.stickerView
        canvas.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        canvas.layout(0, 0, 300, 200)
        TextEditFragment.clearInstance()
        val bar = activity.binding.bottomView.getChildAt(0) as LinearLayout
        bar.children.first { (it as TextView).text == activity.getString(R.string.editor_tool_text) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val editor = activity.supportFragmentManager.findFragmentByTag(TextEditFragment.TAG) as TextEditFragment
        editor.binding.edtContent.setText("Hi")
        editor.binding.imageSaveText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(canvas.stickers.single() is TextSticker)

        // What the editor hands over once a preset's bubble is loaded (TextEditFragment.applyPreset, then updateStickerModel).
        val store = ViewModelProvider(activity)[TextEditorViewModel::class.java]
        val model = (canvas.stickers.single() as TextSticker).data
        val bubbleImage = Bitmap.createBitmap(240, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(0x80, 0xcb, 0xc4)) }
        model.presetModel = PresetModel(id = "hello", bitmap = bubbleImage, percentWidthDraw = 0.8f, percentHeightDraw = 0.6f,
            percentDx = 0.1f, percentDy = 0.2f, maxTextSize = 40f, minTextSize = 8f, lineSpacing = 1f)
        store.addTextSticker(model, false)
        shadowOf(Looper.getMainLooper()).idle()
        val bubble = canvas.stickers.single() as TextStickerRenderer
        assertSame(model, bubble.model)
        assertEquals(240f, bubble.width)
        assertSame(bubbleImage, bubble.bitmap)

        // "No preset" on the preset page turns it back into free text.
        store.applyPreset(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull((canvas.stickers.single() as TextSticker).data.presetModel)
    }
}
