/*
 * Robolectric tests of BackgroundCategory: mapping from a Gson-parsed server page, a Parcel round
 * trip, and its availability and URL-comparison checks.
 */
package com.dorvetor.flowerframe.api.model

import android.os.Parcel
import com.dorvetor.flowerframe.api.model.background.BackgroundCategory
import com.dorvetor.flowerframe.api.model.background.BackgroundCategoryResponse
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackgroundCategoryTest {

    /**
     * Snake-case keys such as logo_thumbnail_url fill the camel-case fields checked below.
     * zip_file_auto_url is empty, which is what drives the fallback in getDownloadUrl.
     */
    private val json = """{"count":1,"next":null,"previous":null,"results":[{"id":"7","name":"Roses",
        "priority":3,"logo_url":"l","logo_thumbnail_url":"lt","home_thumbnail_url":"ht",
        "background_color":"#ff0000","total_items":12,"zip_file_url":"z","zip_file_auto_url":"",
        "level_vip":2}]}"""

    @Test
    fun serverPageBecomesCategories() {
        val page = Gson().fromJson(json, BackgroundCategoryResponse::class.java)
        val category = page.results.single().toBackgroundCategory()
        assertEquals("7", category.backgroundCategoryId)
        assertEquals(3, category.priority)
        assertEquals("lt", category.logoThumbnailUrl)
        assertEquals("ht", category.homeThumbnailUrl)
        assertEquals("#ff0000", category.backgroundColor)
        assertEquals(2, category.levelVip)
        // an empty auto url falls back to the plain zip url
        assertEquals("z", category.getDownloadUrl())
    }

    @Test
    fun parcelKeepsEveryField() {
        val category = BackgroundCategory("9", "n", 1, 2, homeUrl = "h", isDownloaded = true,
            progress = 40, timeDownload = 5L, zipFileAutoUrl = "auto")
        val parcel = Parcel.obtain()
        // The parcel is rewound to position 0 before reading, because writing leaves the position
        // at the end. It is recycled only after the copy has been built.
        category.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = BackgroundCategory.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(category, copy)
        // With a non-empty auto url, getDownloadUrl returns it rather than zipFileUrl.
        assertEquals("auto", copy.getDownloadUrl())
    }

    @Test
    fun availabilityAndUrlChecks() {
        val category = BackgroundCategory(isDownloaded = true, logoThumbnailUrl = "a")
        // A category that is downloaded and not flagged isUpdate is available. Setting isUpdate
        // makes it unavailable.
        assertTrue(category.isAvailable)
        assertFalse(category.copy(isUpdate = true).isAvailable)
        // hasSameUrls ignores a different logoUrl but not a different zipFileUrl.
        assertTrue(category.hasSameUrls(category.copy(logoUrl = "other")))
        assertFalse(category.hasSameUrls(category.copy(zipFileUrl = "other")))
        // A stored thumbnail "a" compared with "b" counts as changed.
        assertTrue(category.isLogoThumbnailChanged("b"))
    }
}
