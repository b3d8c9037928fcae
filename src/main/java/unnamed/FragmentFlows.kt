/*
 * Fragment extensions that collect a flow while the view lifecycle is at least the given state,
 * restarting each time it re-enters that state and stopping when it falls below.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun <T> Fragment.collectSharedFlow(
    sharedFlow: SharedFlow<T>,
    lifecycleState: Lifecycle.State = Lifecycle.State.CREATED,
    onResult: (T) -> Unit
) {
    // viewLifecycleOwner throws without a view, so call from onViewCreated onward; the default
    // CREATED keeps collecting until the view is destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(lifecycleState) {
            sharedFlow.collectLatest { value ->
                onResult(value)
            }
        }
    }
}

fun <T> Fragment.collectStateFlow(
    stateFlow: StateFlow<T>,
    lifecycleState: Lifecycle.State = Lifecycle.State.CREATED,
    onResult: (T) -> Unit
) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(lifecycleState) {
            stateFlow.collect { value ->
                onResult(value)
            }
        }
    }
}
