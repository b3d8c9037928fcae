package unnamed

import android.app.Application

/** View model base of the screens that wait for the catalogue before showing a start or resume ad. */
open class BaseViewModelEvent(application: Application) : BaseViewModel(application) {

    private val adResult = LiveDataObservable<Boolean>()

    /** Set (from any thread) once the screen may go on to its ad. */
    fun adResultLiveData(): LiveDataObservable<Boolean> = adResult
}
