/*
 * Opens each editor screen on a one-photo intent, opens its text tool with openAndType and saves,
 * then checks the TextSticker that lands on the canvas. openAndType sizes the canvas exactly to
 * 300x200, finds the bar's text tool by its label, clicks it, idles the looper so the fragment is
 * added, and types. The style test then calls setters on the activity-scoped TextEditorViewModel
 * and expects them to change the saved sticker's model in place. The pick-colour test samples the
 * photo, which is filled with one colour so any touched pixel gives the same hex.
 */
package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.ui.activities.edit.edit.EditorActivity
import com.dorvetor.flowerframe.ui.activities.edit.frame.FrameActivity
import com.dorvetor.flowerframe.ui.activities.edit.freestyle.FreeStyleActivity
import com.dorvetor.flowerframe.ui.customview.BottomView
import com.xiaopo.flying.sticker.data.StickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The text editor, opened from the editors' bottom bar: what is typed and styled lands on the canvas. */
@RunWith(RobolectricTestRunner::class)
class TextEditorTest {
    /**
     * The application Robolectric gives this test, taken when the test object is built.
     */
    private val app = RuntimeEnvironment.getApplication()

    private fun photoIntent(): Intent {
        val photo = File(app.cacheDir, "photo.png")
        // A solid fill of rgb(0xC8, 0x40, 0x20), which is why the pick-colour test expects
        // "#C84020" wherever it touches.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(0xC8, 0x40, 0x20)) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Each test sets the target class on this intent; the extra carries the single photo path.
        return Intent().putStringArrayListExtra("EXTRA_PATHS", arrayListOf(photo.absolutePath))
    }

    @Test
    fun textTypedInTheEditorsTextToolIsAddedToTheCanvasAndClosingRemovesThePanel() {
        val activity = Robolectric.buildActivity(EditorActivity::class.java, photoIntent().setClass(app, EditorActivity::class.java)).setup().get()
        val canvas = activity.binding.templateViewEditor.binding.stickerView
        val editor = openAndType(activity, activity.binding.bottomView, canvas, "Hello")

        editor.binding.imageSaveText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() also asserts that saving added exactly one sticker.
        val sticker = canvas.stickers.single() as TextSticker
        assertEquals("Hello", sticker.data.textNormal)
        assertEquals(listOf("Hello"), sticker.lines)

        editor.binding.viewClose.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Closing removes the editor fragment, but the saved sticker stays on the canvas.
        assertFalse(editor.isAdded)
        assertEquals(1, canvas.stickerCount)
    }

    @Test
    fun stylePagesEventsChangeTheModelOfTheStickerOnTheCanvas() {
        val activity = Robolectric.buildActivity(FreeStyleActivity::class.java, photoIntent().setClass(app, FreeStyleActivity::class.java)).setup().get()
        val canvas = activity.binding.stickerView
        val editor = openAndType(activity, activity.binding.bottomView, canvas, "Hi")
        editor.binding.imageSaveText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The model is kept by reference, so the assertions below expect the setters to mutate
        // this same object.
        val model = (canvas.stickers.last() as TextSticker).data

        // The activity-scoped instance; the assertions expect the editor and the canvas to follow
        // it.
        val store = ViewModelProvider(activity)[TextEditorViewModel::class.java]
        store.setTextColor(TextStyleColor("#F44336"))
        store.setTextStyleColor(TextStyleColor("#000000"))
        // Whole percentages are expected to land as fractions: 40 gives 0.4f, 70 gives 0.7f and 25
        // gives 0.25f.
        store.setLabelOpacity(40)
        store.setStrokeWidth(70)
        store.setShadowColor(TextStyleColor("#2196F3"))
        store.setTextFormat(TextFormat.UPPER_CASE)
        store.setLineSpacing(25)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("#F44336", model.textColor.color)
        assertEquals("#000000", model.labelColor!!.color)
        assertEquals(0.4f, model.labelOpacity)
        assertEquals(0.7f, model.strokeSizePercent)
        // The shadow colour is expected on neonColor, not on a field named after shadows.
        assertEquals("#2196F3", model.neonColor!!.color)
        assertEquals(TextFormat.UPPER_CASE, model.textFormat)
        assertEquals(0.25f, model.lineSpacingPercent)

        // A "no colour" swatch (kind 0) takes the label away.
        store.setTextStyleColor(TextStyleColor(type = 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(model.labelColor)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPagesPickColourSwatchGivesTheStickerTheColourTouchedOnThePicture() {
        val activity = Robolectric.buildActivity(EditorActivity::class.java, photoIntent().setClass(app, EditorActivity::class.java)).setup().get()
        val picture = activity.binding.templateViewEditor
        val editor = openAndType(activity, activity.binding.bottomView, picture.binding.stickerView, "Hi")
        editor.binding.imageSaveText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val model = (picture.binding.stickerView.stickers.single() as TextSticker).data

        // The background page's "pick colour" swatch (kind 1), then a touch on the photo near its corner, away from the text.
        val page = editor.childFragmentManager.fragments.filterIsInstance<TextToolsFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<TextColorFragment2>().single()
        // Clicks the first laid-out child of the background page's swatch list.
        page.getRecyclerView().getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Maps bitmap pixel (2, 2) through the image view's matrix into view coordinates, so the
        // touch lands on that pixel whatever scaling the view applied.
        val point = floatArrayOf(2f, 2f).also { picture.binding.imageBackground.imageMatrix.mapPoints(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down and up at the same point, sent to the whole template view rather than to the
            // image.
            picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, point[0], point[1], 0))
        }
        assertEquals("#C84020", model.labelColor!!.color)
        // The colour-picking overlay is expected to be hidden once a colour is taken.
        assertEquals(View.GONE, picture.binding.selectColorView.visibility)
    }

    @Test
    fun theFrameEditorsTextToolPutsTheTextOnItsCanvas() = Robolectric.buildActivity(FrameActivity::class.java).use { controller ->
        // Closed at the end: its frame library follows the shared frame database, which later tests fill.
        val activity = controller.setup().get()
        val canvas = activity.binding.templateViewFrame.binding.stickerView
        val editor = openAndType(activity, activity.binding.bottomView, canvas, "Frame")
        editor.binding.imageSaveText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Frame", (canvas.stickers.single() as TextSticker).data.textNormal)
    }
}

/** Lays out the canvas, taps the bar's text tool and types [text]; answers the open editor. */
fun openAndType(activity: FragmentActivity, bottomView: BottomView, canvas: StickerView, text: String): TextEditFragment {
    // Exact measure specs, because the canvas needs a real size before a sticker is added to it.
    canvas.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
    canvas.layout(0, 0, 300, 200)
    TextEditFragment.clearInstance()
    // The bar's first child holds the tools; the text tool is found by its label rather than by
    // its index.
    val bar = bottomView.getChildAt(0) as LinearLayout
    bar.children.first { (it as TextView).text == activity.getString(R.string.editor_tool_text) }.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    // Looked up only after the idle, since the click's fragment transaction commits on the main
    // looper.
    val editor = activity.supportFragmentManager.findFragmentByTag(TextEditFragment.TAG) as TextEditFragment
    // Typed but not saved; callers click save themselves.
    editor.binding.edtContent.setText(text)
    return editor
}
