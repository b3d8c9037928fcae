/*
 * A database test for FrameViewModel3.clearByType, which takes a type code and an id and is
 * expected to set that item's VIP level to 0. It seeds one row each for a frame, a background
 * category, a font and a sticker category with levels 1 or 2, then clears them with codes 1 to 4
 * in that order. Afterwards it polls the database for up to five seconds until all four levels
 * read 0, so the clears need not be finished when clearByType returns.
 */
package unnamed

import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.api.model.background.BackgroundCategory
import com.dorvetor.flowerframe.api.model.font.Font
import com.dorvetor.flowerframe.api.model.frames.Frames
import com.dorvetor.flowerframe.api.model.sticker.StickerCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FrameViewModel3Test {

    /**
     * Runs a suspend block on the IO dispatcher and blocks the caller until the block's value
     * comes back, so the Room calls below can be written as plain sequential test code.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun clearByTypeUnlocksEachItemType() {
        FrameDatabase.init(RuntimeEnvironment.getApplication())
        val db = FrameDatabase.getInstance()
        io {
            db.clearAllTables()
            db.framesDao().insert(Frames(frameId = "frame", levelVip = 2))
            db.backgroundCategoryDao().insert(BackgroundCategory(backgroundCategoryId = "background", levelVip = 1))
            db.fontDao().insert(Font(id = "font", levelVip = 2))
            db.stickerCategoryDao().insert(StickerCategory(stickerCategoryId = "sticker", levelVip = 1))
        }
        val viewModel = FrameViewModel3(RuntimeEnvironment.getApplication())

        // The type code picks the table, as the seeded ids show: 1 frames, 2 background
        // categories, 3 fonts, 4 sticker categories.
        viewModel.clearByType(1, "frame")
        viewModel.clearByType(2, "background")
        viewModel.clearByType(3, "font")
        viewModel.clearByType(4, "sticker")

        // Each call rereads all four levels. A missing row gives null, which never matches 0, so
        // the loop keeps polling.
        val levels = {
            io {
                listOf(
                    db.framesDao().findFrameById("frame")?.levelVip,
                    db.backgroundCategoryDao().findById("background")?.levelVip,
                    db.fontDao().findFontById("font")?.levelVip,
                    db.stickerCategoryDao().findById("sticker")?.levelVip,
                )
            }
        }
        // Polls every 10 ms for at most 5000 ms; if the deadline passes first, the final assertion
        // shows the levels last read.
        val deadline = System.currentTimeMillis() + 5000
        while (levels() != listOf(0, 0, 0, 0) && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(listOf(0, 0, 0, 0), levels())
    }
}
