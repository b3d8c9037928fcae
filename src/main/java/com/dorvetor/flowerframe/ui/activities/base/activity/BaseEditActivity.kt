package com.dorvetor.flowerframe.ui.activities.base.activity

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import unnamed.ConfigRepositoryImpl

/** Base of the photo editing activities (frame, collage, free style, editor, hot frame). */
abstract class BaseEditActivity<VM : ViewModel, B : ViewBinding> : BaseInAppActivity<VM, B>() {

    /** Injected by Hilt (BaseEditActivityInjector). */
    lateinit var configRepository: ConfigRepositoryImpl
}
