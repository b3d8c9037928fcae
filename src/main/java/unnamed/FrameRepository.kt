package unnamed

import androidx.lifecycle.LiveData
import com.dorvetor.flowerframe.api.database.frames.FramesDao
import com.dorvetor.flowerframe.api.model.frames.Frames

/** The frames stored by the catalogue syncs, for the screens that list them. */
class FrameRepository(private val framesDao: FramesDao) {

    fun getFrames(): LiveData<List<Frames>> = framesDao.observeAll()
}
