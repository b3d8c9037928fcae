/*
 * Reads and writes app data through the DAOs of one shared FrameDatabase instance, exposed as
 * public fields. clearByType resets one item's VIP level to 0 in the background. Callers get no
 * result and no signal when the write finishes.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.dorvetor.flowerframe.api.database.FrameDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class FrameViewModel3(
    application: Application
) : BaseViewModel(application) {
    /**
     * Every DAO field below comes from this single instance, taken once when the view model is
     * created.
     */
    val database = FrameDatabase.getInstance()
    val framesDao = database.framesDao()
    val frameCategoryDao = database.frameCategoryDao()
    val frameCollageCategoryDao = database.frameCollageCategoryDao()
    val frameCollageDao = database.frameCollageDao()
    val fontDao = database.fontDao()
    val fontOfflineDao = database.fontOfflineDao()
    val presetCategoryDao = database.presetCategoryDao()
    val presetDao = database.presetDao()
    val stickerCategoryDao = database.stickerCategoryDao()
    val backgroundCategoryDao = database.backgroundCategoryDao()
    val stickerDao = database.stickerDao()
    val backgroundDao = database.backgroundDao()
    val editorDao = database.editorDao()
    val versionDao = database.versionDao()
    val imageErrorDao = database.imageErrorDao()

    var stateHolder = SingleEvent<Any>()

    /**
     * Resets the VIP level of the item with the given id.
     * Types: 1 = frame, 2 = background category, 3 = font, 4 = sticker category.
     */
    fun clearByType(category: Int, id: String) {
        // The lookup and update run on the IO dispatcher in viewModelScope, so they stay off the
        // main thread and stop if the view model is cleared. The method returns before the write
        // happens.
        viewModelScope.launch(Dispatchers.IO) {
            // A category outside 1 to 4 matches no branch, so nothing is read or written.
            when(category) {
                1 -> {
                    // An unknown id gives null and skips the block. update is called only when the
                    // value changes: levelVip 2 becomes 0 and is saved, while 0 is left alone.
                    framesDao.findFrameById(id)?.apply {
                        if(levelVip > 0) {
                            levelVip = 0
                            framesDao.update(this)
                        }
                    }
                }
                2 -> {
                    backgroundCategoryDao.findById(id)?.apply {
                        if(levelVip > 0) {
                            levelVip = 0
                            backgroundCategoryDao.update(this)
                        }
                    }
                }
                3 -> {
                    fontDao.findFontById(id)?.apply {
                        if(levelVip > 0) {
                            levelVip = 0
                            fontDao.update(this)
                        }
                    }
                }
                4 -> {
                    stickerCategoryDao.findById(id)?.apply {
                        if(levelVip > 0) {
                            levelVip = 0
                            stickerCategoryDao.update(this)
                        }
                    }
                }
            }
        }
    }

    companion object
}
