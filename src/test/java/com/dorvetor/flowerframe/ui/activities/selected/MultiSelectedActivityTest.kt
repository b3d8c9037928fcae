/*
 * Checks the multi-photo picker against a test media store. Each test writes photos into one album
 * folder with userPhoto, opens the picker either with an intent or from a home-screen button, and
 * taps tiles. It then checks that the picker keeps the minimum and maximum photo counts set by how
 * it was opened, and that the chosen paths reach the collage, editor or free-style screen in the
 * order they were tapped. Several tests then start that next screen with the handed-on intent, to
 * see the photos actually laid out there.
 */
package com.dorvetor.flowerframe.ui.activities.selected

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.ui.activities.edit.collage.CollageActivity
import com.dorvetor.flowerframe.ui.activities.edit.edit.EditorActivity
import com.dorvetor.flowerframe.ui.activities.edit.freestyle.FreeStyleActivity
import com.dorvetor.flowerframe.ui.activities.selected.model.CollageData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.TestMediaStore
import unnamed.openPicker
import unnamed.pickFromHome
import unnamed.startedFromHome
import unnamed.tapPhoto
import unnamed.userPhoto
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MultiSelectedActivityTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Every photo in these tests goes into this one folder under the public Pictures directory, so
     * the picker sees a single user album.
     */
    private val trip = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Trip")

    @Before
    fun mediaStore() {
        // Runs before each test, so every activity started later finds both the installed media
        // store and an initialised database.
        TestMediaStore.install()
        FrameDatabase.init(app)
    }

    @Test
    fun pickerListsTheMediaStorePhotosKeepsToTheTemplatesCountAndHandsThePicksOn() {
        // The last argument orders the photos by age: c.png with 300 is the newest and a.png with
        // 100 the oldest.
        val oldest = userPhoto(trip, "a.png", 100)
        userPhoto(trip, "b.png", 200)
        val newest = userPhoto(trip, "c.png", 300)

        // A template of category 2; the toasts below show that such a picker needs at least 2
        // photos and takes at most 2.
        val template = CollageData(CollageData.TYPE_TEMPLATE, catId = 2, templateId = "template_2_1")
        val intent = Intent(app, MultiSelectedActivity::class.java)
            .putExtra(MultiSelectedActivity.BUNDLE_COLLAGE_DATA, Bundle().apply { putParcelable(MultiSelectedActivity.KEY_COLLAGE_DATA, template) })
        // The count given with the intent is one more than the photos written (4 for three
        // photos), matching the camera tile ahead of them.
        val (activity, picker) = openPicker(intent, 4)
        // The camera tile, then the photos newest first; the album list holds all photos, the folder and Google Photos.
        assertEquals(3, picker.rvAlbum.adapter!!.itemCount)

        // Next with too few photos stays.
        picker.toolbar.binding.ibRight.performClick()
        // With no photo picked, Next only raises the minimum-count toast and starts nothing.
        assertEquals("Pick at least 2 photos", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        // Tiles run newest first after the camera tile: 1 is c.png (newest), 3 is a.png (oldest),
        // and the third tap on 2 is refused because the limit of 2 is already reached.
        tapPhoto(picker, 1)
        tapPhoto(picker, 3)
        tapPhoto(picker, 2)
        assertEquals("You can pick up to 2 photos", ShadowToast.getTextOfLatestToast())
        // The selection keeps tap order, so it is [newest, oldest] and not gallery order.
        assertEquals(listOf(newest, oldest), activity.pickerViewModel.selectedPaths)

        picker.toolbar.binding.ibRight.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CollageActivity::class.java.name, next.component!!.className)
        // The paths travel in the same tap order, and the template comes back unchanged under the
        // same bundle key it arrived with.
        assertEquals(listOf(newest, oldest), next.getStringArrayListExtra(CollageActivity.EXTRA_PATHS))
        // The String-only getParcelable is deprecated from API 33, hence the suppression.
        @Suppress("DEPRECATION")
        assertEquals(template, next.getBundleExtra(MultiSelectedActivity.BUNDLE_COLLAGE_DATA)!!.getParcelable<CollageData>(MultiSelectedActivity.KEY_COLLAGE_DATA))
    }

    @Test
    fun homesEditorPicksOnePhotoAndTheEditorShowsIt() {
        userPhoto(trip, "a.png", 100)
        val newest = userPhoto(trip, "b.png", 200)
        // Three tiles (camera plus two photos), then taps on tiles 1 and 2; the editor takes one
        // photo, so the second tap is refused and only the newest is kept.
        val next = pickFromHome({ it.binding.btnEditor.performClick() }, 3, 1, 2)
        assertEquals("You can pick up to 1 photos", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(newest), next.getStringArrayListExtra(EditorActivity.EXTRA_PATHS))

        val editor = Robolectric.buildActivity(EditorActivity::class.java, next).setup().get()
        // A non-null background drawable shows the editor loaded the handed-on photo.
        assertTrue(editor.binding.templateViewEditor.binding.imageBackground.drawable != null)
    }

    @Test
    fun homesEditorTakesTheOnePhotoThatGooglePhotosHandsBack() {
        val photo = userPhoto(trip, "a.png", 100)
        val (activity, picker) = openPicker(startedFromHome { it.binding.btnEditor.performClick() }, 2)
        // Registers a resolvable activity for an image GET_CONTENT request aimed at the Google
        // Photos package, so the picker finds an app to send the request to.
        val googlePhotos = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").setPackage("com.google.android.apps.photos")
        shadowOf(app.packageManager).addResolveInfoForIntent(googlePhotos, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.google.android.apps.photos"; name = "Picker" }
        })

        // Measuring and laying out the list makes it bind view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        picker.rvAlbum.measure(0, 0)
        picker.rvAlbum.layout(0, 0, 800, 1600)
        // Position 2 is the third album entry, the one expected to send the request to Google
        // Photos.
        picker.rvAlbum.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val asked = shadowOf(activity).nextStartedActivityForResult.intent
        // The default of true makes this fail when the extra is missing, not only when it is true.
        assertEquals(false, asked.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true))
        // A single pick comes back as the result's data, with no clip data.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(photo))))
        // Lets the main looper process the delivered result before the selection is read.
        ShadowLooper.idleMainLooper()

        val picked = activity.pickerViewModel.selectedPaths.single()
        // Contents are compared rather than paths, so the check holds whatever path the picker
        // stores for the returned photo.
        assertTrue(File(picked).readBytes().contentEquals(File(photo).readBytes()))
        picker.toolbar.binding.ibRight.performClick()
        assertEquals(listOf(picked), shadowOf(activity).nextStartedActivity.getStringArrayListExtra(EditorActivity.EXTRA_PATHS))
    }

    @Test
    fun homesFreeStylePlacesBothPickedPhotosInsideTheCanvas() {
        userPhoto(trip, "a.png", 100, 200, 150)
        userPhoto(trip, "b.png", 200, 120, 160)
        val next = pickFromHome({ it.binding.btnFreeStyle.performClick() }, 3, 1, 2)
        assertEquals(FreeStyleActivity::class.java.name, next.component!!.className)

        val canvas = Robolectric.buildActivity(FreeStyleActivity::class.java, next).setup().get().binding.stickerView
        // Drains posted work so the stickers for both photos are added before they are counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, canvas.stickerCount)
        // Each sticker's mapped bound must lie wholly inside the canvas rectangle; on failure the
        // message prints both rectangles.
        val bounds = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        canvas.stickers.forEach { assertTrue("${it.mappedBound} in $bounds", bounds.contains(it.mappedBound)) }
    }

    @Test
    fun homesCollageLaysOutOneCellPerPickedPhoto() {
        // Photos 1.png to 3.png get ages 100 to 300, so 3.png is the newest.
        val paths = (1..3).map { userPhoto(trip, "$it.png", it * 100L) }
        // Four tiles, then taps on 1, 2 and 3 pick newest to oldest, which is why the expected
        // paths are the written list reversed.
        val next = pickFromHome({ it.binding.btnCollage.performClick() }, 4, 1, 2, 3)
        assertEquals(paths.reversed(), next.getStringArrayListExtra(CollageActivity.EXTRA_PATHS))

        val collage = Robolectric.buildActivity(CollageActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val puzzle = collage.binding.templateViewCollage.puzzleView
        // The collage is expected to hold one controller and one layout area for each of the three
        // photos.
        assertEquals(3, puzzle.controllers.size)
        assertEquals(3, puzzle.puzzleLayout!!.areas.size)
    }
}
