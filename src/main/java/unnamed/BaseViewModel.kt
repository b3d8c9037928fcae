/*
 * Gives screen view models one place to reach app-wide services: the Application as a Context, the
 * remote ApiService, and the FrameDatabase with five of its DAOs.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.dorvetor.flowerframe.api.ApiService
import com.dorvetor.flowerframe.api.ServiceGenerator
import com.dorvetor.flowerframe.api.database.FrameDatabase
import com.dorvetor.flowerframe.api.database.background.BackgroundCategoryDao
import com.dorvetor.flowerframe.api.database.background.BackgroundDao
import com.dorvetor.flowerframe.api.database.editor.EditorDao
import com.dorvetor.flowerframe.api.database.font.FontOfflineDao
import com.dorvetor.flowerframe.api.database.sticker.StickerCategoryDao

/** The screens' view model base: the application context, the catalogue server and the database. */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * This property has no backing field, so every read, including each DAO accessor below, calls
     * FrameDatabase.getInstance() again.
     */
    val frameDatabase: FrameDatabase
        get() = FrameDatabase.getInstance()

    fun frameDatabase(): FrameDatabase = frameDatabase

    fun apiService(): ApiService = ServiceGenerator.getApiService()

    /**
     * Returns the Application itself, so keeping this context does not keep an activity alive.
     */
    fun getContext(): Context = getApplication()

    fun backgroundCategoryDao(): BackgroundCategoryDao = frameDatabase.backgroundCategoryDao()

    fun backgroundDao(): BackgroundDao = frameDatabase.backgroundDao()

    fun stickerCategoryDao(): StickerCategoryDao = frameDatabase.stickerCategoryDao()

    fun editorDao(): EditorDao = frameDatabase.editorDao()

    fun fontOfflineDao(): FontOfflineDao = frameDatabase.fontOfflineDao()
}
