package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import com.dorvetor.flowerframe.api.ServiceGenerator
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.api.model.preset.TextPreset
import com.dorvetor.flowerframe.ui.activities.edit.edit.EditorActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * A server preset tapped in the editor's text tool is downloaded, and the text sticker is drawn on the
 * canvas as the preset's bubble with its text; "no preset" turns it back into free text.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextPresetStickerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = runBlocking(Dispatchers.IO) {
        resetPreferencesStore()
        goOnline(app)
        FrameDatabase.init(app)
        FrameDatabase.getInstance().clearAllTables()
        FrameDataSync.syncVersion(app, ServiceGenerator.getApiService(), FrameDatabase.getInstance().versionDao()) {}
    }

    @Test
    fun aServerPresetTappedInTheTextToolIsDownloadedAndDrawnAsItsBubble() {
        val photo = File(app.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(app, EditorActivity::class.java).putStringArrayListExtra("EXTRA_PATHS", arrayListOf(photo.absolutePath))
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        val canvas = activity.binding.templateViewEditor.binding.stickerView
        val editor = openAndType(activity, activity.binding.bottomView, canvas, "Hi")
        editor.binding.imageSaveText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(canvas.stickers.single() is TextSticker)

        // The preset control opens the preset page; its "greetings" tab lists the server's presets.
        tapRow(editor.binding.recyclerControl, 3)
        val presetPage = editor.childFragmentManager.fragments.filterIsInstance<TextPresetFragment2>().single()
        waitFor { presetPage.listView().adapter?.itemCount == 4 }
        tapRow(presetPage.listView(), 2)
        val greetings = presetPage.childFragmentManager.fragments.filterIsInstance<TextPresetFragment>()
            .single { it.arguments?.getString("ID_PRESET") == "greetings" }
        val adapter = greetings.binding.recyclerPreset.adapter as TextPresetAdapter
        waitFor { adapter.itemCount == 2 }
        val hello = adapter.currentList.indexOfFirst { (it as TextPreset).id == "hello" }

        // Not on the device: the first tap downloads and unzips it, the next one applies it.
        val recycler = greetings.binding.recyclerPreset
        tapRow(recycler, hello) { (it as TextPresetAdapter.PresetViewHolder).rootLayout }
        // Its row is bound again as downloaded (no download icon, no progress) once the download ends.
        waitFor {
            recycler.measure(0, 0)
            recycler.layout(0, 0, 1000, 2000)
            (recycler.findViewHolderForAdapterPosition(hello) as TextPresetAdapter.PresetViewHolder)
                .let { it.downloadImage.visibility == View.GONE && it.progressBar.visibility == View.GONE }
        }
        tapRow(recycler, hello) { (it as TextPresetAdapter.PresetViewHolder).rootLayout }
        waitFor { canvas.stickers.single() is TextStickerRenderer }
        val bubble = canvas.stickers.single() as TextStickerRenderer
        assertEquals("hello", bubble.model!!.presetModel!!.id)
        assertTrue(File(bubble.model!!.textFontPath!!).isFile)

        // On the canvas: the bubble's light colour, and the preset's text colour inside the bubble.
        val picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)
        canvas.draw(Canvas(picture))
        val near = { pixel: Int, colour: Int ->
            Math.abs(Color.red(pixel) - Color.red(colour)) + Math.abs(Color.green(pixel) - Color.green(colour)) +
                Math.abs(Color.blue(pixel) - Color.blue(colour)) < 40 && Color.alpha(pixel) == 255
        }
        val points = (0 until 300).flatMap { x -> (0 until 200).map { y -> Triple(x, y, picture.getPixel(x, y)) } }
        val bubblePixels = points.filter { near(it.third, Color.parseColor("#e0f2f1")) }
        val textPixels = points.filter { near(it.third, Color.parseColor("#00897b")) }
        assertTrue(bubblePixels.size > 1000 && textPixels.isNotEmpty())
        assertTrue(textPixels.all { (x, y) ->
            x in bubblePixels.minOf { it.first }..bubblePixels.maxOf { it.first } && y in bubblePixels.minOf { it.second }..bubblePixels.maxOf { it.second }
        })

        // "No preset" on the preset page turns it back into free text.
        tapRow(presetPage.listView(), 0) { (it as TextPresetAdapter2.NoneViewHolder).imageView }
        assertNull((canvas.stickers.single() as TextSticker).data.presetModel)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StubServer.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.stop()
    }
}
