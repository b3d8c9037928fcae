package com.dorvetor.flowerframe.ui.activities.edit

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.LinearLayout
import androidx.test.core.app.ApplicationProvider
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.ui.activities.album.AlbumActivity
import com.dorvetor.flowerframe.ui.activities.album.NoGraphApplication
import com.dorvetor.flowerframe.ui.activities.edit.freestyle.FreeStyleActivity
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
import unnamed.lastClickTime
import unnamed.waitFor
import java.io.File

/** Free style: the given photo lies on the canvas, the filter panel opens on it, and Save writes the picture to the album folder. */
@RunWith(RobolectricTestRunner::class)
@Config(application = NoGraphApplication::class)
class FreeStyleActivityTest {

    @Test
    fun photoIsPlacedFilterPanelOpensAndSaveWritesThePicture() {
        val app = ApplicationProvider.getApplicationContext<NoGraphApplication>()
        FrameDatabase.init(app)
        val photo = File(app.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        val intent = Intent(app, FreeStyleActivity::class.java)
            .putStringArrayListExtra(FreeStyleActivity.EXTRA_PATHS, arrayListOf(photo.absolutePath))
        val controller = Robolectric.buildActivity(FreeStyleActivity::class.java, intent)
        controller.get().injected = true
        val activity = controller.setup().get()
        val binding = activity.binding
        assertEquals(1, binding.stickerView.stickerCount)

        FilterCategoryFragment.clearInstance()
        (binding.bottomView.getChildAt(0) as LinearLayout).getChildAt(0).performClick()
        shadowOf(activity.mainLooper).idle()
        assertTrue(FilterCategoryFragment.isShowing(activity.supportFragmentManager))

        binding.stickerView.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        binding.stickerView.layout(0, 0, 300, 200)
        // The toolbar drops taps in its first half second.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        binding.toolbar.binding.tvAction.performClick()
        lastClickTime = 0L
        waitFor { AlbumActivity.savedPictures(app).isNotEmpty() }
        assertEquals("jpg", AlbumActivity.savedPictures(app).single().extension)
        FilterCategoryFragment.clearInstance()
    }
}
