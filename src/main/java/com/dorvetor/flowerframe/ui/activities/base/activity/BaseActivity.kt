package com.dorvetor.flowerframe.ui.activities.base.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

/** Activity base with a view model, made by the activity's factory (Hilt's, in Hilt activities). */
abstract class BaseActivity<VM : ViewModel, B : ViewBinding> : CoreActivity<B>() {

    abstract fun getViewModelClass(): Class<VM>

    val viewModel: VM by lazy { ViewModelProvider(this)[getViewModelClass()] }
}
