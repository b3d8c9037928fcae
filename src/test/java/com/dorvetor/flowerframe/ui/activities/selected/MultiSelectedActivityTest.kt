package com.dorvetor.flowerframe.ui.activities.selected

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.ui.activities.edit.collage.CollageActivity
import com.dorvetor.flowerframe.ui.activities.selected.model.CollageData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.PhotoPickerFragment
import unnamed.PickerFragmentBinding
import unnamed.SelectedImageAdapter
import unnamed.TestMediaStore
import unnamed.waitFor
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MultiSelectedActivityTest {

    private fun photo(folder: File, name: String, added: Long): String {
        val file = File(folder, name)
        file.outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply {
                put(MediaStore.Images.Media.DATA, file.absolutePath)
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.DATE_ADDED, added)
            })
        return file.absolutePath
    }

    private fun tap(picker: PickerFragmentBinding, position: Int) {
        val tile = picker.rvAlbumDetail.findViewHolderForAdapterPosition(position) as SelectedImageAdapter.ImageViewHolder
        val t = SystemClock.uptimeMillis()
        tile.rippleImage.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        tile.rippleImage.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun pickerListsTheMediaStorePhotosKeepsToTheTemplatesCountAndHandsThePicksOn() {
        TestMediaStore.install()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        FrameDatabase.init(app)
        val trip = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Trip").apply { mkdirs() }
        val oldest = photo(trip, "a.png", 100)
        photo(trip, "b.png", 200)
        val newest = photo(trip, "c.png", 300)

        val template = CollageData(CollageData.TYPE_TEMPLATE, catId = 2, templateId = "template_2_1")
        val intent = Intent(app, MultiSelectedActivity::class.java)
            .putExtra(MultiSelectedActivity.BUNDLE_COLLAGE_DATA, Bundle().apply { putParcelable(MultiSelectedActivity.KEY_COLLAGE_DATA, template) })
        val controller = Robolectric.buildActivity(MultiSelectedActivity::class.java, intent)
        val activity = controller.setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(com.dorvetor.flowerframe.R.id.flPicker) as PhotoPickerFragment
        val picker = PickerFragmentBinding.bind(fragment.requireView())
        val grid = picker.rvAlbumDetail
        waitFor { grid.adapter!!.itemCount == 4 }
        grid.measure(0, 0); grid.layout(0, 0, 800, 1600)
        // The camera tile, then the photos newest first; the album list holds all photos, the folder and Google Photos.
        assertEquals(3, picker.rvAlbum.adapter!!.itemCount)

        // Next with too few photos stays.
        picker.toolbar.binding.ibRight.performClick()
        assertEquals("Pick at least 2 photos", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        tap(picker, 1)
        tap(picker, 3)
        tap(picker, 2)
        assertEquals("You can pick up to 2 photos", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(newest, oldest), activity.pickerViewModel.selectedPaths)

        picker.toolbar.binding.ibRight.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CollageActivity::class.java.name, next.component!!.className)
        assertEquals(listOf(newest, oldest), next.getStringArrayListExtra(CollageActivity.EXTRA_PATHS))
        @Suppress("DEPRECATION")
        assertEquals(template, next.getBundleExtra(MultiSelectedActivity.BUNDLE_COLLAGE_DATA)!!.getParcelable<CollageData>(MultiSelectedActivity.KEY_COLLAGE_DATA))
    }
}
