/*
 * Runs the crop round trip end to end. The editor starts UCropActivity with the photo's path, the
 * crop screen zooms and crops, and its result intent is handed back to the editor. Native graphics
 * mode gives bitmaps real pixels, so the decoded output size and the bitmap the editor shows can
 * be measured.
 */
package com.dorvetor.flowerframe.ui.activities.crop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.widget.LinearLayout
import androidx.core.view.children
import android.widget.TextView
import com.dorvetor.flowerframe.R
import androidx.test.core.app.ApplicationProvider
import com.dorvetor.flowerframe.application.MyApplication
import com.dorvetor.flowerframe.ui.activities.edit.edit.EditorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.waitFor
import java.io.File

/** The photo editor's crop tool opens the crop on the photo; the cropped file it returns is what the editor shows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropTest {

    @Test
    fun theEditorsCropToolCropsThePhotoAndTakesTheCroppedFile() {
        val app = ApplicationProvider.getApplicationContext<MyApplication>()
        val photo = File(app.cacheDir, "photo.png")
        // A blank 200x100 PNG; only its size matters for the checks below.
        photo.outputStream().use { Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val editor = Robolectric.buildActivity(EditorActivity::class.java,
            Intent(app, EditorActivity::class.java).putStringArrayListExtra(EditorActivity.EXTRA_PATHS, arrayListOf(photo.path))).setup().get()

        ((editor.binding.bottomView.getChildAt(0) as LinearLayout).children.first { (it as TextView).text == editor.getString(R.string.txt_crop) }).performClick()
        // Started for result, so the crop's result can later be delivered back against this same
        // intent.
        val cropIntent = shadowOf(editor).nextStartedActivityForResult.intent
        assertEquals(photo.path, cropIntent.getStringExtra(UCropActivity.EXTRA_INPUT_PATH))

        val crop = Robolectric.buildActivity(UCropActivity::class.java, cropIntent).setup().get()
        val cropView = crop.binding.ucropView.cropImageView
        // Waits until the image is loaded and has an initial scale before zooming.
        waitFor { cropView.drawable != null && cropView.currentScale > 0f }
        // Doubling the scale about the view's centre shrinks the visible area, so the crop must
        // come out smaller than the source.
        cropView.zoomInImage(cropView.currentScale * 2, cropView.width / 2f, cropView.height / 2f)
        crop.binding.btnCrop.performClick()
        waitFor { crop.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        val result = shadowOf(crop).resultIntent
        val cropped = File(result.getStringExtra(UCropActivity.EXTRA_OUTPUT_PATH)!!)
        // inJustDecodeBounds reads only the header, filling outWidth and outHeight without
        // decoding pixels.
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(cropped.path, it) }
        // Both sides must be non-empty and strictly below the 200x100 source; for example, 100x50
        // passes and 200x100 fails. The message shows the size found.
        assertTrue("${size.outWidth}x${size.outHeight}", size.outWidth in 1 until 200 && size.outHeight in 1 until 100)

        // Delivers the crop's result to the editor as if it had returned from the started
        // activity.
        shadowOf(editor).receiveResult(cropIntent, Activity.RESULT_OK, result)
        val shown = (editor.binding.templateViewEditor.binding.imageBackground.drawable as BitmapDrawable).bitmap
        // The editor's background now shows the cropped file, matched by its dimensions.
        assertEquals(size.outWidth to size.outHeight, shown.width to shown.height)
    }
}
