/*
 * Checks DialogFactory dialogs shown on an AppCompatActivity. The aspect-ratio check accepts width
 * / height from 0.5 to 2, and the edit-size dialog stays open on a size outside that range but
 * reports and closes on one inside it. The resolution dialog stores its choice in AppPreferences
 * and reports it, and the category dialog reports the index of the tapped tag and closes. Each
 * test starts from a reset preferences store.
 */
package unnamed

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRadioButton
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.api.model.frame.FrameCategory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogFactoryTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Before
    fun freshStore() = resetPreferencesStore()

    /**
     * After the click, idling the main looper lets posted work such as the dismiss run before the
     * assertions.
     */
    private fun AlertDialog.click(id: Int) {
        findViewById<android.view.View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun editSizeAcceptsRatiosFromHalfToTwo() {
        val results = mutableListOf<Boolean>()
        val check = { w: String, h: String -> DialogFactory.INSTANCE.checkAspectRatio(w, h) { ok, _, _ -> results += ok } }
        // 500 / 1000 = 0.5 and 2000 / 1000 = 2 pass at the inclusive limits, 499 / 1000 and 2001 /
        // 1000 fall just outside, and the non-numeric "wide" fails.
        check("500", "1000"); check("2000", "1000"); check("499", "1000"); check("2001", "1000"); check("wide", "1")
        assertEquals(listOf(true, true, false, false, false), results)

        var resized: Pair<Float, Float>? = null
        // The dialog opens at 1000 × 1000, and the last lambda is not used here.
        val dialog = DialogFactory.INSTANCE.createEditSizeDialog(activity, 1000f, 1000f, { w, h -> resized = w to h }, { })
        dialog.show()
        dialog.findViewById<AppCompatEditText>(R.id.editWidth)!!.setText("3000")
        dialog.click(R.id.btnConfirm)
        // 3000 × 1000 is a ratio of 3, so the size is refused: the callback is not called and the
        // dialog stays open.
        assertNull(resized)
        assertTrue(dialog.isShowing)
        dialog.findViewById<AppCompatEditText>(R.id.editWidth)!!.setText("1500")
        dialog.click(R.id.btnConfirm)
        // 1500 × 1000 is a ratio of 1.5, so it is accepted and reported as floats.
        assertEquals(1500f to 1000f, resized)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun resolutionChoiceIsStoredAndCategoryPickReported() {
        val chosen = mutableListOf<Any?>()
        val resolution = DialogFactory.INSTANCE.createResolutionDialog(activity) { chosen += it }
        resolution.show()
        // Regular is checked by default in a fresh store.
        assertTrue(resolution.findViewById<AppCompatRadioButton>(R.id.btnRegular)!!.isChecked)
        // Choosing High stores true, reports true and closes the dialog.
        resolution.click(R.id.btnHigh)
        assertTrue(AppPreferences.getInstance(activity).isHighResolution)
        assertFalse(resolution.isShowing)
        DialogFactory.INSTANCE.createResolutionDialog(activity) { chosen += it }.apply { show(); click(R.id.btnRegular) }
        assertFalse(AppPreferences.getInstance(activity).isHighResolution)
        // Each resolution dialog reported exactly once, in the order it was used.
        assertEquals(listOf<Any?>(true, false), chosen)

        val categories = listOf(FrameCategory(name = "All"), FrameCategory(name = "Love"), FrameCategory(name = "Birthday"))
        val picked = mutableListOf<Any?>()
        // The 0 is passed as the currently selected category index.
        val dialog = DialogFactory.INSTANCE.createCategoryDialog(activity, 0, categories) { picked += it }
        dialog.show()
        val tags = dialog.findViewById<TagFilterView>(R.id.tagFilter)!!
        // The dialog adds one tag child per category.
        assertEquals(3, tags.childCount)
        tags.getChildAt(2).performClick()
        // Tapping the third tag reports index 2 and closes the dialog.
        assertEquals(listOf<Any?>(2), picked)
        assertFalse(dialog.isShowing)
    }
}
