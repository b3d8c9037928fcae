package com.dorvetor.flowerframe.ui.activities.edit.collage

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dorvetor.flowerframe.application.MyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CollageActivityTest {
    @Test
    fun laysThePickedPhotosOutAndTheLayoutButtonChangesTheLayout() {
        val app = ApplicationProvider.getApplicationContext<MyApplication>()
        val paths = ArrayList((1..3).map { i ->
            File(app.cacheDir, "photo$i.png").apply {
                outputStream().use { Bitmap.createBitmap(60, 40 * i, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            }.path
        })
        val intent = Intent(app, CollageActivity::class.java).putStringArrayListExtra(CollageActivity.EXTRA_PATHS, paths)
        val activity = Robolectric.buildActivity(CollageActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val puzzleView = activity.binding.templateViewCollage.puzzleView
        assertEquals(3, puzzleView.controllers.size)
        puzzleView.controllers.forEach { assertNotNull(it.bitmap) }
        val before = puzzleView.puzzleLayout!!.areas.map { it.leftRatio to it.topRatio }

        activity.binding.bottomView.onItemClick!!.invoke(0)
        assertEquals(3, puzzleView.controllers.size)
        assertEquals(1, (puzzleView.puzzleLayout as unnamed.BaseTemplateLayout).layoutIndex)
        assertTrue(before != puzzleView.puzzleLayout!!.areas.map { it.leftRatio to it.topRatio })
    }
}
