package unnamed

import android.app.Application

/** Start-up work of the application: applies the stored language before any screen opens. */
class AppInitializer private constructor() {

    fun init(application: Application) {
        LocaleManager.init(application)
    }

    companion object {
        private val instance = AppInitializer()

        fun getInstance(): AppInitializer = instance
    }
}
