/*
 * Robolectric tests of FrameDatabase through its DAOs: round trips, replace-by-category, conflict
 * handling, the Version staleness checks and LiveData observation. Before each test, the database
 * is initialised with the application, taken from getInstance() and emptied, so tests share one
 * instance but never see each other's rows. Writes and reads go through io(), which blocks on
 * Dispatchers.IO, because Room rejects queries on the main thread unless told otherwise. The
 * LiveData test instead pumps the main looper in awaitMain until the posted value arrives.
 */
package com.dorvetor.flowerframe.api.database

import android.os.Looper
import androidx.lifecycle.Observer
import com.dorvetor.flowerframe.api.model.background.Background
import com.dorvetor.flowerframe.api.model.background.BackgroundCategory
import com.dorvetor.flowerframe.api.model.editor.Editor
import com.dorvetor.flowerframe.api.model.editor.Template
import com.dorvetor.flowerframe.api.model.font.Font
import com.dorvetor.flowerframe.api.model.font.FontOffline
import com.dorvetor.flowerframe.api.model.frame.DataStickerCoordinates
import com.dorvetor.flowerframe.api.model.frame.FrameCategory
import com.dorvetor.flowerframe.api.model.framecollage.FrameCollage
import com.dorvetor.flowerframe.api.model.framecollage.FrameCollageCategory
import com.dorvetor.flowerframe.api.model.frames.DataPresetText
import com.dorvetor.flowerframe.api.model.frames.Frames
import com.dorvetor.flowerframe.api.model.imageerror.ImageError
import com.dorvetor.flowerframe.api.model.modelversion.Version
import com.dorvetor.flowerframe.api.model.preset.TextPreset
import com.dorvetor.flowerframe.api.model.preset.TextPresetCategory
import com.dorvetor.flowerframe.api.model.preset.TextPresetData
import com.dorvetor.flowerframe.api.model.sticker.ItemSticker
import com.dorvetor.flowerframe.api.model.sticker.StickerCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The database as the app opens it: init with the application at start, then getInstance().
 */
@RunWith(RobolectricTestRunner::class)
class FrameDatabaseTest {

    private lateinit var db: FrameDatabase

    @Before
    fun open() = io {
        FrameDatabase.init(RuntimeEnvironment.getApplication())
        db = FrameDatabase.getInstance()
        // clearAllTables runs on the IO dispatcher inside io(), so each test starts with empty
        // tables while reusing the instance.
        db.clearAllTables()
    }

    /**
     * Wraps a suspend block in runBlocking on Dispatchers.IO, so DAO calls, suspend or not, run
     * off the main thread while the test still waits for them.
     */
    private fun io(block: suspend () -> Unit) = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun queriesReturnWhatWasStored() = io {
        // Lists and nested objects (category ids, sticker coordinates, preset text) are stored in
        // a single row. Equality after reading back shows that they survive conversion.
        val frame = Frames(frameId = "f1", name = "Rose", imageUrl = "u", categoriesIds = listOf("c1"),
            dataStickerCoordinates = listOf(DataStickerCoordinates("d", "c", "s", "p")),
            dataPresetText = listOf(DataPresetText("t", "z")))
        db.framesDao().insertAll(listOf(frame))
        assertEquals(frame, db.framesDao().findFrameById("f1"))
        assertFalse(db.framesDao().isEmpty())

        db.frameCategoryDao().insert(FrameCategory("c1", "Love", 2))
        assertFalse(db.frameCategoryDao().isEmpty())
        db.fontDao().insert(Font("font1", fontUrl = "fu", levelVip = 1))
        assertEquals(1, db.fontDao().findFontById("font1")?.levelVip)
        db.fontOfflineDao().insert(FontOffline("o1", "/p", "/t", true))
        assertEquals(listOf(FontOffline("o1", "/p", "/t", true)), db.fontOfflineDao().getAll())
        // getSelectedFont is expected to return the row inserted with true as its fourth argument.
        assertEquals("/p", db.fontOfflineDao().getSelectedFont()?.fontPath)

        db.presetCategoryDao().insertAll(listOf(TextPresetCategory("b", name = "B", priority = 2),
            TextPresetCategory("a", name = "A", priority = 1, logoUrl = null)))
        // b (priority 2) is inserted before a (priority 1), yet getAll is expected to return a
        // then b, so the order comes from priority, not from insertion.
        assertEquals(listOf("a", "b"), db.presetCategoryDao().getAll().map { it.id })
        val preset = TextPreset("p1", zipFileUrl = "z", textPresetData = TextPresetData(textSize = 12f, isBold = true))
        // deleteAndInsert stamps each preset with the category id passed in. So the row read back
        // equals the preset copied with categoryId "a", and false matches its download flag.
        db.presetDao().deleteAndInsert("a", listOf(preset))
        assertEquals(preset.copy(categoryId = "a"), db.presetDao().findByIdWithDownloadFlag("p1", false))
        assertFalse(db.presetDao().isEmpty("a"))

        db.stickerCategoryDao().insert(StickerCategory("s1", "Cats", zipFileUrl = "z"))
        assertEquals("Cats", db.stickerCategoryDao().findById("s1")?.categoryName)
        db.stickerDao().deleteAndInsert("s1", listOf(ItemSticker("i1")))
        assertFalse(db.stickerDao().isEmpty("s1"))
        db.backgroundCategoryDao().insert(BackgroundCategory("b1", "Sky"))
        assertEquals("Sky", db.backgroundCategoryDao().findById("b1")?.name)
        db.backgroundDao().deleteAndInsert("b1", listOf(Background("g1", image = "img")))
        assertFalse(db.backgroundDao().isEmpty("b1"))

        db.frameCollageCategoryDao().insert(FrameCollageCategory("fc", imageUrl = "i"))
        assertEquals("i", db.frameCollageCategoryDao().findById("fc")?.imageUrl)
        val collage = FrameCollage("k1", frameCollageCategoryId = "fc", listPartImage = listOf("/a", "/b"))
        db.frameCollageDao().insert(collage)
        assertEquals(collage, db.frameCollageDao().findById("k1"))

        db.imageErrorDao().insertNewImageError(ImageError("/bad.jpg"))
        // Inserting the same path again is expected to return -1, the value Room reports when an
        // ignored conflict skips the row.
        assertEquals(-1L, db.imageErrorDao().insert(ImageError("/bad.jpg")))
    }

    @Test
    fun categoryUpdatesAndStickerSaves() = io {
        db.stickerCategoryDao().insert(StickerCategory("s1"))
        // update returns the number of changed rows, 1 for the existing s1. Its arguments land in
        // thumb, isDownloaded, isUpdate and timeDownload, in that order, as the reads below show.
        assertEquals(1, db.stickerCategoryDao().update("s1", "/thumb", true, false, 7L))
        val sticker = db.stickerCategoryDao().findById("s1")!!
        assertEquals("/thumb", sticker.thumb)
        assertTrue(sticker.isDownloaded)
        assertEquals(7L, sticker.timeDownload)
        db.backgroundCategoryDao().insert(BackgroundCategory("b1"))
        // An unknown id changes 0 rows. For b1, the fourth argument, true, is read back as
        // isUpdate.
        assertEquals(0, db.backgroundCategoryDao().update("other", "/t", true, false, 1L))
        assertEquals(1, db.backgroundCategoryDao().update("b1", "/t", true, true, 1L))
        assertTrue(db.backgroundCategoryDao().findById("b1")!!.isUpdate)
    }

    @Test
    fun replaceKeepsDownloadedStateAndDropsTheRest() = io {
        val fonts = db.fontDao()
        fonts.insertAll(listOf(Font("a", fontUrl = "old", isDownloaded = true, thumb = "/ta", fontPath = "/fa"), Font("gone")))
        // Replacing the whole font list keeps a's downloaded state and file path, even though the
        // new a carries neither, and a is expected to be flagged isUpdate. "gone" is not in the
        // new list, so it is deleted.
        fonts.deleteAndInsert(listOf(Font("a", fontUrl = "new"), Font("b")))
        val a = fonts.findFontById("a")!!
        assertTrue(a.isDownloaded && a.isUpdate)
        assertEquals("/fa", a.fontPath)
        assertNull(fonts.findFontById("gone"))

        val collages = db.frameCollageDao()
        collages.insert(FrameCollage("k", frameCollageCategoryId = "c1"))
        collages.insert(FrameCollage("other", frameCollageCategoryId = "c2"))
        // An empty list leaves c1's rows in place, so this collage replace does nothing when it
        // has nothing to insert.
        collages.deleteAndInsert("c1", emptyList())
        assertFalse(collages.isEmpty("c1"))
        // A non-empty list replaces only c1's rows and stamps k2 with c1; c2's single row stays.
        collages.deleteAndInsert("c1", listOf(FrameCollage("k2")))
        assertNull(collages.findById("k"))
        assertEquals("c1", collages.findById("k2")?.frameCollageCategoryId)
        assertEquals(1, collages.countByCategoryId("c2"))

        db.frameCategoryDao().insert(FrameCategory("x"))
        // For frame categories, an empty list does clear the table, unlike the collage case above.
        db.frameCategoryDao().deleteAndInsert(emptyList())
        assertTrue(db.frameCategoryDao().isEmpty())
    }

    @Test
    fun conflictUpdateAndDeleteFollowTheirSql() = io {
        val fonts = db.fontOfflineDao()
        // A first insert returns the new rowid, which is positive. A second insert with the same
        // id is ignored with -1, and the first path stays.
        assertTrue(fonts.insert(FontOffline("o", "/1", "/t")) > 0)
        assertEquals(-1L, fonts.insert(FontOffline("o", "/2", "/t")))
        assertEquals("/1", fonts.getSelectedFont()?.fontPath)
        // update matches on the primary key: 0 rows for an id not stored, 1 for "o".
        assertEquals(0, fonts.update(FontOffline("missing", "/x", "/t")))
        assertEquals(1, fonts.update(FontOffline("o", "/3", "/t")))
        // delete needs only the key, so FontOffline("o") with its other fields defaulted removes
        // the stored row.
        fonts.delete(FontOffline("o"))
        assertNull(fonts.getSelectedFont())

        val editors = db.editorDao()
        assertNull(editors.getEditorById(0))
        // Although this is update, a row for id 0 is expected to exist afterwards. The second call
        // replaces the whole row, so the template list from the first call is not kept.
        editors.update(Editor(0, listOf(Template(1, "icon")), ratio = "1:1"))
        editors.update(Editor(0, ratio = "4:5", fontPath = "/f"))
        val editor = editors.getEditorById(0)!!
        assertEquals("4:5", editor.ratio)
        assertTrue(editor.templateList.isEmpty())

        val versions = db.versionDao()
        // insertOrUpdate keeps a single Version row: frameVersion 4 replaces 3, and update then
        // changes that same row to 5.
        versions.insertOrUpdate(Version(frameVersion = 3))
        versions.insertOrUpdate(Version(frameVersion = 4))
        assertEquals(4, versions.getVersion()?.frameVersion)
        assertEquals(1, versions.update(Version(frameVersion = 5)))
        assertEquals(5, versions.getVersion()?.frameVersion)
    }

    @Test
    fun versionTellsWhichSectionsNeedAnUpdate() {
        // Every server version equals its local copy, the app versions equal Version.APP_VERSION
        // and the category locale is "en", so nothing is stale.
        val stored = Version(frameVersion = 2, localFrameVersion = 2, frameAppVersion = Version.APP_VERSION,
            frameCategoryVersion = 1, localFrameCategoryVersion = 1,
            frameCategoryAppVersion = Version.APP_VERSION, frameCategoryLocale = "en")
        assertFalse(stored.isFrameNeedUpdate)
        // A higher server frameVersion, or a frameAppVersion different from the current app
        // version, makes frames stale.
        assertTrue(stored.copy(frameVersion = 3).isFrameNeedUpdate)
        assertTrue(stored.copy(frameAppVersion = "3.0.0").isFrameNeedUpdate)
        assertFalse(stored.isFrameCategoryNeedUpdate("en"))
        // For categories, the asked locale must also match the stored one: "vi" against "en" needs
        // an update.
        assertTrue(stored.isFrameCategoryNeedUpdate("vi"))
        // A default Version is expected to need a sticker update.
        assertTrue(Version().isStickerNeedUpdate)
    }

    @Test
    fun observedListFollowsWrites() {
        // observeAll returns LiveData. observeForever has to be called on the main thread, which
        // is the thread a Robolectric test body runs on.
        val categories = db.frameCategoryDao().observeAll()
        var seen: List<String>? = null
        val observer = Observer<List<FrameCategory>> { list -> seen = list.map { it.frameCategoryId } }
        categories.observeForever(observer)
        // The first value delivered is the empty table. Waiting for it before inserting keeps the
        // two deliveries apart.
        awaitMain { seen == emptyList<String>() }
        // late (priority 9) is inserted before first (priority 1). The next list delivered is
        // expected to be sorted by priority.
        io { db.frameCategoryDao().insertAll(listOf(FrameCategory("late", priority = 9), FrameCategory("first", priority = 1))) }
        awaitMain { seen == listOf("first", "late") }
        // observeForever ignores lifecycles, so the observer is removed explicitly.
        categories.removeObserver(observer)
    }

    /**
     * Room computes observed queries off the main thread and posts the result to it.
     */
    private fun awaitMain(done: () -> Boolean) {
        // Polls for up to 5 seconds in 10 ms steps, idling the main looper each round so that
        // posted values are delivered. Once the deadline passes, the assertion fails the test.
        val deadline = System.currentTimeMillis() + 5000
        while (!done()) {
            assertTrue("no value delivered", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
