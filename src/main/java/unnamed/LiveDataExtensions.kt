package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Observes the values that pass [condition] only. */
fun <T> LiveData<T>.observeIf(owner: LifecycleOwner, condition: (T) -> Boolean, observer: (T) -> Unit) {
    observe(owner) { if (condition(it)) observer(it) }
}
