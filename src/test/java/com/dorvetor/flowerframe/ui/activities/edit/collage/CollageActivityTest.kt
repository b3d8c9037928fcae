/*
 * Tests the collage screen, built from three generated photos of different heights. start writes
 * the files, optionally attaches CollageData in the bundle the screen reads, sets up the activity
 * and drains the main looper; open returns just the activity. The tests cover switching layouts in
 * the layout view, opening a shop template by its name, and checking that text added with the text
 * tool ends up in the saved picture.
 */
package com.dorvetor.flowerframe.ui.activities.edit.collage

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import com.dorvetor.flowerframe.application.MyApplication
import com.dorvetor.flowerframe.ui.activities.selected.MultiSelectedActivity
import com.dorvetor.flowerframe.ui.activities.selected.model.CollageData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import unnamed.SpecialPuzzleLayout
import unnamed.TextSticker
import unnamed.openAndType
import unnamed.waitFor
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CollageActivityTest {

    private fun open(collageData: CollageData? = null): CollageActivity = start(collageData).get()

    /**
     * Builds and sets up the activity, and returns the controller so that a test can close it.
     */
    private fun start(collageData: CollageData? = null): ActivityController<CollageActivity> {
        val app = ApplicationProvider.getApplicationContext<MyApplication>()
        // Three blue PNGs of 60x40, 60x80 and 60x120, so each piece has its own aspect ratio.
        val paths = ArrayList((1..3).map { i ->
            File(app.cacheDir, "photo$i.png").apply {
                outputStream().use { Bitmap.createBitmap(60, 40 * i, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }.path
        })
        val intent = Intent(app, CollageActivity::class.java).putStringArrayListExtra(CollageActivity.EXTRA_PATHS, paths)
        if (collageData != null) {
            // CollageData travels inside a Bundle extra under its own key, the shape
            // MultiSelectedActivity uses.
            intent.putExtra(MultiSelectedActivity.BUNDLE_COLLAGE_DATA, Bundle().apply { putParcelable(MultiSelectedActivity.KEY_COLLAGE_DATA, collageData) })
        }
        val controller = Robolectric.buildActivity(CollageActivity::class.java, intent).setup()
        // Lets work posted during setup finish before the test inspects the views.
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    @Test
    fun laysThePickedPhotosOutAndALayoutChosenInTheLayoutViewReplacesIt() {
        val activity = open()
        val puzzleView = activity.binding.templateViewCollage.puzzleView
        // One controller per photo, each holding a bitmap.
        assertEquals(3, puzzleView.controllers.size)
        puzzleView.controllers.forEach { assertNotNull(it.bitmap) }
        // Area origins before the switch, used to prove that the layout actually changed.
        val before = puzzleView.puzzleLayout!!.areas.map { it.leftRatio to it.topRatio }

        val layouts = (activity.binding.layoutView.getChildAt(0) as LinearLayout).getChildAt(0) as LinearLayout
        // The layout view offers 17 layouts.
        assertEquals(17, layouts.childCount)
        // Choosing the second layout keeps three pieces, records index 1 and moves at least one
        // area.
        layouts.getChildAt(1).performClick()
        assertEquals(3, puzzleView.controllers.size)
        assertEquals(1, (puzzleView.puzzleLayout as unnamed.BaseTemplateLayout).layoutIndex)
        assertTrue(before != puzzleView.puzzleLayout!!.areas.map { it.leftRatio to it.topRatio })
    }

    @Test
    fun aShopTemplatesCollageDataLaysOutThatTemplate() {
        // The layout's name must equal the template path given in the CollageData.
        val activity = open(CollageData(CollageData.TYPE_TEMPLATE, catId = 3, templateId = "template_svg/thumb/grid_3_b.png"))
        val puzzleView = activity.binding.templateViewCollage.puzzleView
        val layout = puzzleView.puzzleLayout as SpecialPuzzleLayout
        assertEquals("template_svg/thumb/grid_3_b.png", layout.getName())
        assertEquals(3, puzzleView.controllers.size)
        puzzleView.controllers.forEach { assertNotNull(it.bitmap) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theTextToolPutsTheTextOnTheCollageAndTheSavedPictureHoldsIt() = start().use { controller ->
        val activity = controller.get()
        val canvas = activity.binding.templateViewCollage
        // Taps the first share option, waits until messageLiveData holds a new message object, and
        // decodes the file whose path that message carries.
        val saved = {
            val before = activity.viewModel.messageLiveData.value
            activity.binding.shareLibView.getChildAt(0).performClick()
            waitFor { activity.viewModel.messageLiveData.value !== before }
            BitmapFactory.decodeFile(activity.viewModel.messageLiveData.value!!.message)
        }
        // The picture saved before any text is added, used as the baseline.
        val without = saved()

        val editor = openAndType(activity, activity.binding.bottomView, canvas.stickerView, "Collage")
        editor.binding.imageSaveText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Saving the text leaves exactly one text sticker, and it holds the typed text.
        assertEquals("Collage", (canvas.stickerView.stickers.single() as TextSticker).data.textNormal)

        // Any pixel difference counts, so the text must be drawn into the exported picture.
        assertFalse(without.sameAs(saved()))
    }
}
