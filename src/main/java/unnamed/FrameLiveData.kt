package unnamed

/** A [LiveDataObservable] for the lists that view models load in the background. */
open class FrameLiveData<T> : LiveDataObservable<T>() {

    fun postList(value: T) {
        postValue(value)
    }
}
