/*
 * Shows each text page alone inside an EditorActivity and drives the activity-scoped
 * TextEditorViewModel both ways. setEditingSticker is expected to move the page's controls, and
 * swatch taps or colour-pick results to post the matching events. show swaps in a fresh container
 * and commits synchronously, so only one page is present at a time. tapSwatch waits up to five
 * seconds for the swatches to load, lays the list out and clicks by adapter position.
 */
package unnamed

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dorvetor.flowerframe.ui.activities.edit.edit.EditorActivity
import com.xiaopo.flying.sticker.model.ColorGradient
import com.xiaopo.flying.sticker.model.TextStickerModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The text editor's pages and the shared text state they post to. */
@RunWith(RobolectricTestRunner::class)
class TextPagesTest {
    // The pages' host in the app, on the app graph: the graph injects each page when it attaches.
    private val activity = Robolectric.buildActivity(EditorActivity::class.java).setup().get()
    /**
     * Each read asks the provider, which returns the same instance for as long as the activity
     * lives.
     */
    private val store get() = ViewModelProvider(activity)[TextEditorViewModel::class.java]

    private fun <F : Fragment> show(fragment: F): F {
        // A fresh container, with an id derived from android.R.id.content, replaces the previous
        // page's views.
        activity.setContentView(FrameLayout(activity).apply { id = android.R.id.content + 1 })
        // commitNow runs the transaction at once, so the fragment's binding exists when show
        // returns.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content + 1, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    /** Waits for the page's swatches, then taps the one at [position]. */
    private fun tapSwatch(recycler: RecyclerView, position: Int) {
        val deadline = System.currentTimeMillis() + 5000
        // The loop ends when swatches exist or the deadline passes; on timeout it falls through
        // and the lookup below fails.
        while ((recycler.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        recycler.measure(0, 0)
        // A wide layout gives several swatches bound view holders, so the position can be found.
        recycler.layout(0, 0, 2000, 100)
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun borderPageSetsTheStrokeAndShadowPageTheNeon() {
        val border = show(TextStyleFragment.create())
        // A strokeSizePercent of 0.3f is expected to show as 30 on the border seek bar.
        store.setEditingSticker(TextStickerModel(strokeColor = ColorGradient("#000000"), strokeSizePercent = 0.3f), false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(30, border.binding.seekBarBorder.progress)
        tapSwatch(border.binding.recyclerBorderColor, 3)
        // The border page's swatch posts to shadowColorEvent.
        assertEquals("#F44336", store.shadowColorEvent.value!!.color)
        // A colour from the picker counts for the border page only when opened for the stroke slot.
        store.colorPickResult.value = "#123456" to 3
        assertEquals("#F44336", store.shadowColorEvent.value!!.color)
        // Slot 2 is accepted and replaces the colour.
        store.colorPickResult.value = "#123456" to 2
        assertEquals("#123456", store.shadowColorEvent.value!!.color)

        // The shadow page's swatch posts to strokeColorEvent and leaves shadowColorEvent at the
        // picked colour.
        val shadow = show(ColorTextFragment.create())
        tapSwatch(shadow.binding.recyclerShadowColor, 2)
        assertEquals("#000000", store.strokeColorEvent.value!!.color)
        assertEquals("#123456", store.shadowColorEvent.value!!.color)
    }

    @Test
    fun textAndBackgroundPagesSetTheirOwnColours() {
        val text = show(TextColorFragment.newInstance())
        tapSwatch(text.binding.recyclerTextColor, 3)
        val label = show(TextColorFragment2.newInstance())
        tapSwatch(label.binding.recyclerBackgroundColor, 2)
        assertEquals("#F44336", store.textColorEvent.value!!.color)
        assertEquals("#000000", store.labelColorEvent.value!!.color)
        // A labelOpacity of 0.6f is expected to show as 60 on the alpha seek bar.
        store.setEditingSticker(TextStickerModel(labelColor = ColorGradient("#000000"), labelOpacity = 0.6f), false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(60, label.binding.seekBarAlphaColor.progress)
    }

    @Test
    fun formatPageShowsTheStickerAndPostsItsEvents() {
        val page = show(TextFormatFragment.create())
        // A textSizePercent of 0.42f should show as 42, and LOWER_CASE should select the
        // lower-case button.
        store.setEditingSticker(TextStickerModel(textSizePercent = 0.42f, textFormat = TextFormat.LOWER_CASE), false)
        shadowOf(Looper.getMainLooper()).idle()
        val binding = page.binding
        assertEquals(42, binding.seekBarSize.progress)
        assertTrue(binding.textLower.isSelected)

        // The clicks post events and move the selection from lower case to upper case.
        binding.textUpper.performClick()
        binding.alignLeft.performClick()
        assertEquals(TextFormat.UPPER_CASE, store.textFormatEvent.value)
        assertEquals(TextAlignment.ALIGN_LEFT_CENTER, store.textAlignmentEvent.value)
        assertTrue(binding.textUpper.isSelected && !binding.textLower.isSelected)
    }
}
