/*
 * Drives the photo editor through one session on a 40x30 photo of a single colour, judging each
 * step by the canvas's centre pixel. A filter must change that pixel, a contrast adjustment must
 * change it again, and reset must bring back the filtered colour. Save must then leave exactly one
 * JPEG among the album's saved pictures. The activity runs under NoGraphApplication with injection
 * marked done, and GL calls go to the MesaGles shadows.
 */
package com.dorvetor.flowerframe.ui.activities.edit

import android.app.ActivityManager
import android.content.Intent
import android.content.pm.ConfigurationInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.ui.activities.album.AlbumActivity
import com.dorvetor.flowerframe.ui.activities.album.NoGraphApplication
import com.dorvetor.flowerframe.ui.activities.edit.edit.EditorActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit
import unnamed.FilterCategoryFragment
import unnamed.MesaGles
import unnamed.tapRow
import unnamed.lastClickTime
import unnamed.waitFor

/**
 * Photo editor: the given photo fills the canvas, a filter and an adjustment chosen in the filter panel
 * are rendered into it (GPUImage on the machine's Mesa, see MesaGles), reset takes the adjustment out
 * again, and Save writes the picture.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NoGraphApplication::class, shadows = [MesaGles.Gles::class, MesaGles.Utils::class, MesaGles.Pixels::class])
class EditorActivityTest {

    @Test
    fun filterAndAdjustmentRenderIntoThePhotoResetRestoresAndSaveWritesAJpeg() {
        val app = ApplicationProvider.getApplicationContext<NoGraphApplication>()
        // Opens the app database on the test application before any screen is built.
        FrameDatabase.init(app)
        // reqGlEsVersion 0x20000 is OpenGL ES 2.0 in Android's major-in-high-16-bits encoding, the
        // version GPUImage checks for.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        val photo = File(app.cacheDir, "photo.png")
        photo.outputStream().use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(120, 150, 90)) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }

        val intent = Intent(app, EditorActivity::class.java)
            .putStringArrayListExtra(EditorActivity.EXTRA_PATHS, arrayListOf(photo.absolutePath))
        val controller = Robolectric.buildActivity(EditorActivity::class.java, intent)
        // Set on the activity before setup, because setup runs onCreate.
        controller.get().injected = true
        val activity = controller.setup().get()
        val binding = activity.binding
        // (20, 15) is the centre of the 40x30 photo; the lambda rereads the current drawable on
        // each call.
        val canvasColour = { ((binding.templateViewEditor.binding.imageBackground.drawable as BitmapDrawable).bitmap).getPixel(20, 15) }
        val plain = canvasColour()
        assertEquals(Color.rgb(120, 150, 90), plain)

        // Cleared here and again at the end, so the filter panel neither carries over from another
        // test nor leaks into one.
        FilterCategoryFragment.clearInstance()
        (binding.bottomView.getChildAt(0) as LinearLayout).getChildAt(0).performClick()
        shadowOf(activity.mainLooper).idle()
        // Filter tab: open the duotone category, then take its first filter.
        val filters = activity.findViewById<RecyclerView>(R.id.recyclerViewFilters)
        tapRow(filters, 2)
        tapRow(filters, 3)
        // Rendering is not immediate, so this polls, draining the looper each time, until the
        // colour leaves the plain value.
        waitFor { shadowOf(activity.mainLooper).idle(); canvasColour() != plain }
        val filtered = canvasColour()

        // Page 1 of the panel holds the adjustment buttons, such as contrast.
        activity.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        shadowOf(activity.mainLooper).idle()
        activity.findViewById<View>(R.id.btnContrast).performClick()
        val seekBar = activity.findViewById<SeekBar>(R.id.intensity)
        // Maximum contrast; the stop-tracking callback is then invoked by hand, as a finished drag
        // would invoke it.
        seekBar.progress = seekBar.max
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btnReset).visibility)
        waitFor { shadowOf(activity.mainLooper).idle(); canvasColour() != filtered }

        activity.findViewById<View>(R.id.btnReset).performClick()
        // Reset drops only the adjustment: the colour returns to the filtered value, not the plain
        // one.
        waitFor { shadowOf(activity.mainLooper).idle(); canvasColour() == filtered }

        // Gives the canvas a fixed 300x200 size before Save.
        binding.templateViewEditor.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        binding.templateViewEditor.layout(0, 0, 300, 200)
        // The toolbar drops taps in its first half second.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        binding.toolbar.binding.tvAction.performClick()
        // Resets the shared click timestamp so that taps in later tests are not dropped.
        lastClickTime = 0L
        waitFor { AlbumActivity.savedPictures(app).isNotEmpty() }
        // single() also proves that Save wrote exactly one picture.
        assertEquals("jpg", AlbumActivity.savedPictures(app).single().extension)
        FilterCategoryFragment.clearInstance()
    }
}
