package unnamed

import android.app.Application

/** View model base of the screens that download packs and load lists. */
open class BaseViewModel2(application: Application) : BaseViewModel(application) {

    private val loadCompleted = LiveDataObservable<Boolean>()

    /** Set (from any thread) once the screen's list has loaded, or failed to. */
    fun loadCompleted(): LiveDataObservable<Boolean> = loadCompleted

    fun frameRepository(): FrameRepository = FrameRepository(frameDatabase.framesDao())

    /** A download's progress, by item type (1 font, ...). */
    data class ItemProgress(val type: Int, val progress: Int, val itemId: String, val isDownloading: Boolean)
}
