package com.core.baseui

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.dorvetor.flowerframe.ui.activities.base.activity.CoreActivity
import kotlinx.coroutines.launch
import unnamed.HostComponentEntry
import unnamed.HostViewModel

/**
 * Host of a flow of steps (the uninstall flow): starts its view model's flow and acts on the
 * events that the steps dispatch, while started.
 */
abstract class HostBaseActivity<B : ViewBinding, E : HostComponentEntry, VM : HostViewModel> : CoreActivity<B>() {

    abstract fun getViewModelClass(): Class<VM>

    val viewModel: VM by lazy { ViewModelProvider(this)[getViewModelClass()] }

    /** An event a step dispatched (through HostViewModel.emit). */
    open fun onEntry(entry: E) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) viewModel.onInit()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                @Suppress("UNCHECKED_CAST")
                viewModel.entries.collect { onEntry(it as E) }
            }
        }
    }
}
