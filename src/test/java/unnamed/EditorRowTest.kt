/*
 * Checks that AppViewModel, EditorTypeTwoViewModel and EditorTypeThreeViewModel each create their
 * own Editor row on an empty table: ids 0, 2 and 3, each with its own ratio and border widths.
 * setUp clears every table first, so the rows seen are the ones the view models wrote. The test
 * then shows that a change made through updateEditor reaches the database and is what the next
 * view model of that editor loads.
 */
package unnamed

import android.app.Application
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.api.model.editor.Border
import com.dorvetor.flowerframe.api.model.editor.Editor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Each editor's view model creates its Editor row with that editor's defaults, and reads it back next time. */
@RunWith(RobolectricTestRunner::class)
class EditorRowTest {
    private lateinit var app: Application
    private lateinit var db: FrameDatabase

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        FrameDatabase.init(app)
        db = FrameDatabase.getInstance()
        runBlocking(Dispatchers.IO) { db.clearAllTables() }
    }

    /**
     * Polls until editorLiveData has a value and returns it; the row is loaded off the test
     * thread, so it isn't there right after construction.
     */
    private fun loaded(vm: PhotoEditorViewModel): Editor {
        waitFor { vm.editorLiveData.value != null }
        return vm.editorLiveData.value!!
    }

    @Test
    fun editorRowIsCreatedWithItsDefaultsAndReadBack() {
        // Twice the screen density, the width that the collage and free-style defaults are
        // expected to carry; at a density of 1.0 it is 2.0f.
        val px2dp = 2 * app.resources.displayMetrics.density

        val collage = loaded(AppViewModel(app))
        assertEquals(listOf(0, "1:1", px2dp, 0f), listOf(collage.id, collage.ratio, collage.border.inner, collage.border.border))
        val freeStyle = loaded(EditorTypeTwoViewModel(app))
        assertEquals(listOf(2, "-1f", 0f, px2dp), listOf(freeStyle.id, freeStyle.ratio, freeStyle.border.inner, freeStyle.border.border))
        val editor = loaded(EditorTypeThreeViewModel(app))
        // The third editor must keep the values a freshly constructed Border has.
        assertEquals(listOf(3, "-1f", Border().inner, Border().border), listOf(editor.id, editor.ratio, editor.border.inner, editor.border.border))

        // A change is written to the row, and the next view model of that editor loads it.
        EditorTypeTwoViewModel(app).updateEditor(ratio = "4:5")
        // Polls the stored row for id 2 on IO until its ratio reads "4:5".
        waitFor { runBlocking(Dispatchers.IO) { db.editorDao().getEditorById(2) }?.ratio == "4:5" }
        val reloaded = loaded(EditorTypeTwoViewModel(app))
        // The border set at creation survives the ratio change.
        assertEquals(listOf("4:5", px2dp), listOf(reloaded.ratio, reloaded.border.border))
        // Row 3 must still exist after row 2 has been updated.
        assertEquals(3, runBlocking(Dispatchers.IO) { db.editorDao().getEditorById(3) }!!.id)
    }
}
