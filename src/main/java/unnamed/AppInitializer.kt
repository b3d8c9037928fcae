package unnamed

import android.app.Application
import com.dorvetor.flowerframe.api.database.FrameDatabase

/**
 * Start-up work of the application: gives the database its context and applies the stored
 * language before any screen opens.
 */
class AppInitializer private constructor() {

    fun init(application: Application) {
        FrameDatabase.init(application)
        LocaleManager.init(application)
    }

    companion object {
        private val instance = AppInitializer()

        fun getInstance(): AppInitializer = instance
    }
}
