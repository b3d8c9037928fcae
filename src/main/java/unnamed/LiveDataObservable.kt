package unnamed

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * LiveData that view models set from any thread: a value set off the main thread is posted, so
 * observers still receive it on the main thread.
 */
open class LiveDataObservable<T> : MutableLiveData<T>() {

    override fun setValue(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) super.setValue(value) else postValue(value)
    }

    fun post(value: T) {
        postValue(value)
    }
}
