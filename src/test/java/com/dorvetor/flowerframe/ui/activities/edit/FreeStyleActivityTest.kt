/*
 * Runs the free-style screen through placement, filtering and saving on a 40x30 photo of a single
 * colour. The photo becomes the sticker view's only sticker. After the duotone filter the sticker
 * count stays at one, but the centre pixel of its bitmap changes. Save must then leave exactly one
 * JPEG among the album's saved pictures. Hilt injection is marked done on the not-yet-created
 * activity, and GL work goes to the MesaGles shadows.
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
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.ui.activities.album.AlbumActivity
import com.dorvetor.flowerframe.ui.activities.album.NoGraphApplication
import com.dorvetor.flowerframe.ui.activities.edit.freestyle.FreeStyleActivity
import com.xiaopo.flying.sticker.data.DrawableSticker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import unnamed.FilterCategoryFragment
import unnamed.MesaGles
import unnamed.tapRow
import unnamed.lastClickTime
import unnamed.waitFor
import java.io.File

/**
 * Free style: the given photo lies on the canvas, the filter panel opens on it, the filter taken
 * there replaces the photo with its rendering (GPUImage on the machine's Mesa, see MesaGles), and
 * Save writes the picture to the album folder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = NoGraphApplication::class, shadows = [MesaGles.Gles::class, MesaGles.Utils::class, MesaGles.Pixels::class])
class FreeStyleActivityTest {

    @Test
    fun photoIsPlacedFilterRendersIntoItAndSaveWritesThePicture() {
        val app = ApplicationProvider.getApplicationContext<NoGraphApplication>()
        FrameDatabase.init(app)
        // 0x20000 encodes OpenGL ES 2.0, the minimum GPUImage accepts.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        val photo = File(app.cacheDir, "photo.png")
        photo.outputStream().use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(120, 150, 90)) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }

        val intent = Intent(app, FreeStyleActivity::class.java)
            .putStringArrayListExtra(FreeStyleActivity.EXTRA_PATHS, arrayListOf(photo.absolutePath))
        val controller = Robolectric.buildActivity(FreeStyleActivity::class.java, intent)
        // Must be set before setup, which runs onCreate.
        controller.get().injected = true
        val activity = controller.setup().get()
        val binding = activity.binding
        // The single path given in the intent becomes one sticker.
        assertEquals(1, binding.stickerView.stickerCount)

        // Drops any panel instance left by another test; it is cleared again at the end.
        FilterCategoryFragment.clearInstance()
        (binding.bottomView.getChildAt(0) as LinearLayout).getChildAt(0).performClick()
        shadowOf(activity.mainLooper).idle()
        // The first bottom-bar item opens the filter panel.
        assertTrue(FilterCategoryFragment.isShowing(activity.supportFragmentManager))
        // The duotone category, then its first filter.
        val filters = activity.findViewById<RecyclerView>(R.id.recyclerViewFilters)
        tapRow(filters, 2)
        tapRow(filters, 3)
        // Centre pixel of the current sticker's bitmap, read afresh on each call.
        val photoColour = { ((binding.stickerView.currentSticker as DrawableSticker).drawable as BitmapDrawable).bitmap.getPixel(20, 15) }
        // Polls with the looper drained until a sticker is current and its centre no longer has
        // the plain colour.
        waitFor { shadowOf(activity.mainLooper).idle(); binding.stickerView.currentSticker != null && photoColour() != Color.rgb(120, 150, 90) }
        // Still one sticker, so the rendering replaced the photo rather than being added beside
        // it.
        assertEquals(1, binding.stickerView.stickerCount)

        // Gives the sticker view a fixed 300x200 size before Save.
        binding.stickerView.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        binding.stickerView.layout(0, 0, 300, 200)
        // The toolbar drops taps in its first half second.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        binding.toolbar.binding.tvAction.performClick()
        // Resets the shared click timestamp so that taps in later tests are not dropped.
        lastClickTime = 0L
        waitFor { AlbumActivity.savedPictures(app).isNotEmpty() }
        // Exactly one saved picture, and it is a JPEG.
        assertEquals("jpg", AlbumActivity.savedPictures(app).single().extension)
        FilterCategoryFragment.clearInstance()
    }
}
