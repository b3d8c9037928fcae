package com.core.baseui

import androidx.core.graphics.Insets
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Shares the window's system-bar insets from the host activity with its fragments, which pad
 * their toolbars with them. Null until the activity has received its first insets.
 */
class InsetsViewModel : ViewModel() {

    private val state = MutableStateFlow<InsetsState?>(null)

    val insets: StateFlow<InsetsState?> = state

    fun setInsets(insets: Insets) {
        state.value = InsetsState(insets)
    }

    data class InsetsState(val insets: Insets?)
}
